/*
 * Gives typed, final references to four views of R.layout.activity_brand_zone_detail and holds a
 * BrandZoneDetailViewModel. Every static inflate and bind overload ends in DataBindingUtil or the
 * base class bind and casts the result to this type. The overloads without a DataBindingComponent
 * pass the default component. A concrete subclass hands the views to the protected constructor and
 * implements setViewModel, and getViewModel reads that value back.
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

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.brandzone.viewmodel.BrandZoneDetailViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Binding for R.layout.activity_brand_zone_detail: the special's goods list, back-to-top button,
 * empty placeholder and the sign-up button.
 */
public abstract class ActivityBrandZoneDetailBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BrandZoneDetailViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final XRecycleView recycler;
    @NonNull
    public final TextView submit;

    //getters
    @Nullable
    public BrandZoneDetailViewModel getViewModel() {
        // Returns null until the subclass's setViewModel stores a value in mViewModel.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable BrandZoneDetailViewModel viewModel);

    @NonNull
    public static ActivityBrandZoneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Uses the component last set with DataBindingUtil.setDefaultComponent, so a caller
        // without a component of its own still gets that one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrandZoneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent supplies only layout parameters. The cast throws
        // ClassCastException if the binding made for this layout is of another class.
        return (ActivityBrandZoneDetailBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_brand_zone_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBrandZoneDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrandZoneDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root comes back detached and without layout parameters from a
        // container.
        return (ActivityBrandZoneDetailBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_brand_zone_detail, null, false, bindingComponent);
    }

    public static ActivityBrandZoneDetailBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBrandZoneDetailBinding bind(@NonNull View view,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_brand_zone_detail, or the bind fails.
        return (ActivityBrandZoneDetailBinding) bind(bindingComponent, view, R.layout.activity_brand_zone_detail);
    }

    protected ActivityBrandZoneDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                             EmptyView emptyView,
                                             ImageView ivBackTop,
                                             XRecycleView recycler,
                                             TextView submit) {
        // _localFieldCount sizes the base class's tracking of observed fields; the subclass in
        // this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned once here. All four parameter types differ, so a subclass call
        // with the views in the wrong order fails to compile instead of binding the wrong view.
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
        this.submit = submit;
    }
}
