/*
 * Declares the typed binding for R.layout.activity_kuran_optimization, holding six views (the back
 * ImageView, an EmptyView, the llSearch LinearLayout, the statusBarHight View, a TabLayout and a
 * ViewPager) and a bindable DouyinShopViewModel. The inflate overloads end in
 * DataBindingUtil.inflate with this layout id, and the bind overloads end in ViewDataBinding.bind;
 * overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass finds the
 * views, passes them into the protected constructor and implements setViewModel.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.DouyinShopViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Binding for R.layout.activity_kuran_optimization: search bar, category tabs and their pager.
 */
public abstract class ActivityKuranOptimizationBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected DouyinShopViewModel mViewModel;
    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final View statusBarHight;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    //getters
    @Nullable
    public DouyinShopViewModel getViewModel() {
        // Null until a subclass stores a model through setViewModel.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable DouyinShopViewModel viewModel);

    @NonNull
    public static ActivityKuranOptimizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Uses the default component, so three-argument and four-argument callers share one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKuranOptimizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library builds the binding for this layout id; with attachToRoot false, root only
        // supplies layout parameters.
        return (ActivityKuranOptimizationBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_kuran_optimization, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityKuranOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityKuranOptimizationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is returned detached and without parent layout parameters.
        return (ActivityKuranOptimizationBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_kuran_optimization, null, false, bindingComponent);
    }

    public static ActivityKuranOptimizationBinding bind(@NonNull View view) {
        // Same as the two-argument form with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKuranOptimizationBinding bind(@NonNull View view,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_kuran_optimization, or the bind fails.
        return (ActivityKuranOptimizationBinding) bind(bindingComponent, view, R.layout.activity_kuran_optimization);
    }

    /**
     * The view arguments come in field order and are stored once in final fields; statusBarHight
     * is typed as a plain View, so callers get no narrower type.
     */
    protected ActivityKuranOptimizationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                               ImageView back,
                                               EmptyView emptyView,
                                               LinearLayout llSearch,
                                               View statusBarHight,
                                               TabLayout tabLayout,
                                               ViewPager viewPager) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.emptyView = emptyView;
        this.llSearch = llSearch;
        this.statusBarHight = statusBarHight;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
