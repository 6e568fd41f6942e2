/*
 * Binds the activity_start layout to a typed object holding ivPic, tvTime and a MainViewModel
 * slot. The static inflate and bind methods pass R.layout.activity_start to DataBindingUtil and
 * cast the binding returned. The two views are taken in the protected constructor and kept final.
 * getViewModel reads the protected field that the subclass's setViewModel fills.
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
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.viewmodel.MainViewModel;

/**
 * Typed handle on R.layout.activity_start, with one MainViewModel variable.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MainViewModel mViewModel;
    // views
    @NonNull
    public final ImageView ivPic;
    /**
     * Set once in the constructor from the view passed as tvTime.
     */
    @NonNull
    public final TextView tvTime;

    //getters
    @Nullable
    public MainViewModel getViewModel() {
        // Holds null until setViewModel stores a model.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // The default component comes from DataBindingUtil, so a component set there globally is
        // used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root with attachToRoot true adds the new tree under root. The cast fails with
        // ClassCastException if the binding for this layout id is another type.
        return (ActivityStartBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_start, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the default component to the parentless inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // With no parent, root layout params are not resolved against a container; the caller
        // attaches getRoot().
        return (ActivityStartBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_start, null, false, bindingComponent);
    }

    public static ActivityStartBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStartBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_start, or the bind fails.
        return (ActivityStartBinding) bind(bindingComponent, view, R.layout.activity_start);
    }

    /**
     * ivPic and tvTime arrive already looked up by id and are stored unchanged. localFieldCount
     * goes to ViewDataBinding.
     */
    protected ActivityStartBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   ImageView ivPic,
                                   TextView tvTime) {
        super(bindingComponent, root, localFieldCount);
        this.ivPic = ivPic;
        this.tvTime = tvTime;
    }
}
