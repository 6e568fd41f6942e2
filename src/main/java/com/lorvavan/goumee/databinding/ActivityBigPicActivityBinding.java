/*
 * Each inflate overload ends in DataBindingUtil.inflate with R.layout.activity_big_pic_activity
 * and casts the binding made for that layout to this type. Overloads without a component use the
 * default one. bind attaches to a view already inflated from the layout. The generated subclass
 * supplies setViewModel, which writes the protected field getViewModel reads.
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

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.ShopViewModel;

/**
 * Binding for R.layout.activity_big_pic_activity; the screen finds the pager and the page counter
 * itself, so the binding keeps only the view model.
 */
public abstract class ActivityBigPicActivityBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ShopViewModel mViewModel;

    //getters
    @Nullable
    public ShopViewModel getViewModel() {
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable ShopViewModel viewModel);

    /**
     * With attachToRoot the inflated layout is added to root, and root may be null.
     */
    @NonNull
    public static ActivityBigPicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBigPicActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBigPicActivityBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_big_pic_activity, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached with no parent, so the root's layout params are not resolved against a
     * parent.
     */
    @NonNull
    public static ActivityBigPicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same detached inflation, with a caller-chosen component.
     */
    @NonNull
    public static ActivityBigPicActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBigPicActivityBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_big_pic_activity, null, false, bindingComponent);
    }

    public static ActivityBigPicActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBigPicActivityBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_big_pic_activity, or the bind fails.
        return (ActivityBigPicActivityBinding) bind(bindingComponent, view, R.layout.activity_big_pic_activity);
    }

    /**
     * The local field count goes straight to ViewDataBinding as the number of observable fields
     * the subclass tracks.
     */
    protected ActivityBigPicActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
