/*
 * Holds the three views the layout gives ids, set once by the generated subclass through the
 * protected constructor, plus the BrandZoneViewModel variable. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_brand_zone and casts the result. Those without a
 * component use the default one, and those without a root inflate detached. bind wraps a view
 * already inflated from that layout. setViewModel is left to the subclass, which writes the
 * protected field getViewModel returns.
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
import com.lorvavan.goumee.ui.brandzone.viewmodel.BrandZoneViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Binding for R.layout.activity_brand_zone: the brand list, its back-to-top button and empty
 * placeholder.
 */
public abstract class ActivityBrandZoneBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BrandZoneViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    /**
     * Back-to-top button; only the view is held here, not its click handling.
     */
    @NonNull
    public final ImageView ivBackTop;
    /**
     * The list is an XRecycleView, so any adapter set on it is wrapped with its refresh row and
     * footer.
     */
    @NonNull
    public final XRecycleView recycler;

    //getters
    @Nullable
    public BrandZoneViewModel getViewModel() {
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable BrandZoneViewModel viewModel);

    /**
     * With attachToRoot the inflated layout is added to root, and root may be null.
     */
    @NonNull
    public static ActivityBrandZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBrandZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBrandZoneBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_brand_zone, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates detached with no parent, using the default component.
     */
    @NonNull
    public static ActivityBrandZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Detached inflation with a caller-chosen component, so the root's layout params are not
     * resolved against a parent.
     */
    @NonNull
    public static ActivityBrandZoneBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBrandZoneBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_brand_zone, null, false, bindingComponent);
    }

    public static ActivityBrandZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBrandZoneBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_brand_zone, or the bind fails.
        return (ActivityBrandZoneBinding) bind(bindingComponent, view, R.layout.activity_brand_zone);
    }

    /**
     * The views come from the subclass's id lookup and are final, so a binding keeps the same view
     * objects for its whole life.
     */
    protected ActivityBrandZoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       EmptyView emptyView,
                                       ImageView ivBackTop,
                                       XRecycleView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
    }
}
