/*
 * Holds the TabLayout and ViewPager of the fragment_brand_order layout and an optional
 * OrderViewModel, plus static factories to inflate that layout or wrap an existing view. The
 * inflate and bind overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the fuller overload. A concrete subclass
 * passes the two views to the constructor and implements setViewModel, which writes the mViewModel
 * field returned by getViewModel.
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

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;

public abstract class FragmentBrandOrderBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected OrderViewModel mViewModel;

    /**
     * Keeps the two views passed in by the subclass as final fields; _localFieldCount goes to the
     * superclass as the number of observable fields it should track.
     */
    protected FragmentBrandOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable OrderViewModel viewModel);

    @Nullable
    public OrderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot true adds the inflated layout to root; false uses root only for layout
     * parameters.
     */
    @NonNull
    public static FragmentBrandOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrandOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBrandOrderBinding>inflate(inflater, R.layout.fragment_brand_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBrandOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the result is detached and must be added to a hierarchy
     * by the caller.
     */
    @NonNull
    public static FragmentBrandOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBrandOrderBinding>inflate(inflater, R.layout.fragment_brand_order, null, false, bindingComponent);
    }
    public static FragmentBrandOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast holds only when the view was inflated from fragment_brand_order.
     */
    public static FragmentBrandOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBrandOrderBinding)bind(bindingComponent, view, R.layout.fragment_brand_order);
    }
}
