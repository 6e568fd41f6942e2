/*
 * Gives Java code typed access to the two id'd views of the activity_all_scheduling layout, a
 * TabLayout and a ViewPager, and holds the MySpellingViewModel attached to it. The static inflate
 * and bind methods pass the layout id to the data binding library, which builds the concrete
 * subclass and hands the located views up through the protected constructor. The view model is
 * written through the abstract setViewModel and read back with getViewModel.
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
import com.lorvavan.goumee.ui.livescheduling.viewmodel.MySpellingViewModel;

public abstract class ActivityAllSchedulingBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected MySpellingViewModel mViewModel;

    /**
     * The views arrive already found in the inflated tree and are stored once, so the public
     * fields keep the same objects for the life of the binding.
     */
    protected ActivityAllSchedulingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable MySpellingViewModel viewModel);

    @Nullable
    public MySpellingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAllSchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllSchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params and the caller adds the view.
        return (ActivityAllSchedulingBinding) DataBindingUtil.<ActivityAllSchedulingBinding>inflate(inflater, R.layout.activity_all_scheduling, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAllSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllSchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the returned root view has no parent, so the caller must
        // attach it.
        return (ActivityAllSchedulingBinding) DataBindingUtil.<ActivityAllSchedulingBinding>inflate(inflater, R.layout.activity_all_scheduling, null, false, bindingComponent);
    }

    public static ActivityAllSchedulingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAllSchedulingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must already be inflated from activity_all_scheduling; the layout id is what
        // lets the library choose this binding class.
        return (ActivityAllSchedulingBinding)bind(bindingComponent, view, R.layout.activity_all_scheduling);
    }
}
