/*
 * Exposes the collect screen's views (an EmptyView, an ImageView, an XRecycleView and the root
 * LinearLayout) plus a CollectViewModel slot, and offers static factories. Every inflate overload
 * reaches DataBindingUtil.inflate with R.layout.activity_collect, and every bind overload reaches
 * ViewDataBinding.bind. Each casts the result to this type, and overloads lacking a
 * DataBindingComponent use DataBindingUtil's default component.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.collect.CollectViewModel;

public abstract class ActivityCollectBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.lorvavan.goumee.widget.EmptyView emptyView;
    @NonNull
    public final android.widget.ImageView ivBackTop;
    @NonNull
    public final com.brilavik.mvvmframework.widget.XRecycleView recycler;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    @Bindable
    protected CollectViewModel mViewModel;


    /**
     * Assigns the four handles once. They are final, so a subclass must pass every view, in this
     * parameter order, during construction.
     */
    protected ActivityCollectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.lorvavan.goumee.widget.EmptyView emptyView
        , android.widget.ImageView ivBackTop
        , com.brilavik.mvvmframework.widget.XRecycleView recycler
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
        this.rootLayout = rootLayout;
    }
    /**
     * Abstract, so the subclass decides what storing the model does. getViewModel reads the field
     * that subclass writes.
     */
    public abstract void setViewModel(@Nullable CollectViewModel viewModel);
    @Nullable
    public CollectViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Short form of the four-argument inflate, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCollectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_collect, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root view detached, for the caller to
        // place.
        return (ActivityCollectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_collect, null, false, bindingComponent);
    }
    public static ActivityCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view inflated from activity_collect; no new views are created.
        return (ActivityCollectBinding)bind(bindingComponent, view, R.layout.activity_collect);
    }

}
