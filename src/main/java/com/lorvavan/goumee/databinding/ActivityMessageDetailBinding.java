/*
 * Declares the typed binding for the message-detail layout. It exposes the three id-bearing views
 * as final fields and holds one bindable view model whose setter a subclass supplies. Every
 * inflate and bind overload funnels into DataBindingUtil with R.layout.activity_message_detail,
 * fills in the default component when none is given, and casts the result to this type. The
 * constructor only stores the views that the subclass pulls out of the view tree.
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
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.message.viewmodel.MessageDetailViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Typed handle on R.layout.activity_message_detail, with one MessageDetailViewModel variable.
 */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MessageDetailViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final XRecycleView recycler;

    //getters
    @Nullable
    public MessageDetailViewModel getViewModel() {
        // Returns null until a model is stored through setViewModel or setVariable.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable MessageDetailViewModel viewModel);

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // A non-null root supplies layout params for the inflated tree. When attachToRoot is true,
        // the tree is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageDetailBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_message_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the root gets no container layout params. The
        // caller must add getRoot() to a parent itself.
        return (ActivityMessageDetailBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_message_detail, null, false, bindingComponent);
    }

    public static ActivityMessageDetailBinding bind(@NonNull View view) {
        // Uses the component set as DataBindingUtil's default, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageDetailBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_message_detail, or the bind fails.
        return (ActivityMessageDetailBinding) bind(bindingComponent, view, R.layout.activity_message_detail);
    }

    protected ActivityMessageDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                           EmptyView emptyView,
                                           ImageView ivBackTop,
                                           XRecycleView recycler) {
        // The fields are final, so a subclass must pass every view here, and each is kept for the
        // binding's life.
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
    }
}
