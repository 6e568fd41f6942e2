/*
 * Gives typed access to the fragment_douyin_secondsub layout through an EmptyView, an ImageView
 * field named ivBackTop and an XRecycleView, plus a SecondSubViewModel variable. Inflate overloads
 * build the tree from R.layout.fragment_douyin_secondsub, and bind overloads wrap an existing
 * root. The forms without a component use DataBindingUtil's default component. Because
 * setViewModel is abstract, a concrete subclass supplies it and calls the constructor with the
 * three views.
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
import com.lorvavan.goumee.ui.home.viewmodel.SecondSubViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Typed handle on R.layout.fragment_douyin_secondsub, with one SecondSubViewModel variable.
 */
public abstract class FragmentDouyinSecondsubBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected SecondSubViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final XRecycleView recycler;

    //getters
    @Nullable
    public SecondSubViewModel getViewModel() {
        // Returns the last value the subclass's setViewModel stored, or null before that.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable SecondSubViewModel viewModel);

    @NonNull
    public static FragmentDouyinSecondsubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Forwards to the four-argument inflate with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDouyinSecondsubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this type. With attachToRoot true, the inflated tree is added to
        // root; with false, it stays detached and root only supplies layout parameters.
        return (FragmentDouyinSecondsubBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_douyin_secondsub, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDouyinSecondsubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDouyinSecondsubBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // Passes a null root and attachToRoot false, so the fragment view comes back unattached
        // for the caller to add.
        return (FragmentDouyinSecondsubBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_douyin_secondsub, null, false, bindingComponent);
    }

    public static FragmentDouyinSecondsubBinding bind(@NonNull View view) {
        // This is the default-component form of the bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDouyinSecondsubBinding bind(@NonNull View view,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.fragment_douyin_secondsub, or the bind fails.
        return (FragmentDouyinSecondsubBinding) bind(bindingComponent, view, R.layout.fragment_douyin_secondsub);
    }

    /**
     * The three views arrive in the order emptyView, ivBackTop, recycler, and each is stored once
     * in a final field. localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected FragmentDouyinSecondsubBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                             EmptyView emptyView,
                                             ImageView ivBackTop,
                                             XRecycleView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
    }
}
