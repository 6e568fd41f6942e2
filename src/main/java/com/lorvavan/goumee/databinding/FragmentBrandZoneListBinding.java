/*
 * Holds six views of the fragment_brand_zone_list layout, among them an EmptyView, a TabLayout and
 * a ViewPager, with an optional HomeViewModel. Static factories either inflate that layout or wrap
 * a view already inflated from it. Overloads lacking a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the full overload. A concrete subclass
 * hands the views to the constructor and implements setViewModel, which fills the mViewModel field
 * that getViewModel returns.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.viewmodel.HomeViewModel;
import com.lorvavan.goumee.widget.EmptyView;

public abstract class FragmentBrandZoneListBinding extends ViewDataBinding {

    @NonNull
    public final TextView brand;
    @NonNull
    public final EmptyView emptyView;
    /**
     * Typed only as View, so callers get no subclass-specific methods without a cast.
     */
    @NonNull
    public final View statusBarHight;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * Keeps each view reference passed in by the subclass as a final field; _localFieldCount is
     * forwarded so the superclass knows how many observable fields to track.
     */
    protected FragmentBrandZoneListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView brand
        , EmptyView emptyView
        , View statusBarHight
        , TabLayout tabLayout
        , TextView tvSearch
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brand = brand;
        this.emptyView = emptyView;
        this.statusBarHight = statusBarHight;
        this.tabLayout = tabLayout;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot true adds the layout to root; false uses root only to generate layout
     * parameters.
     */
    @NonNull
    public static FragmentBrandZoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrandZoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBrandZoneListBinding>inflate(inflater, R.layout.fragment_brand_zone_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBrandZoneListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the caller receives a detached view tree and must
     * attach it.
     */
    @NonNull
    public static FragmentBrandZoneListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBrandZoneListBinding>inflate(inflater, R.layout.fragment_brand_zone_list, null, false, bindingComponent);
    }
    public static FragmentBrandZoneListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view came from fragment_brand_zone_list.
     */
    public static FragmentBrandZoneListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBrandZoneListBinding)bind(bindingComponent, view, R.layout.fragment_brand_zone_list);
    }
}
