/*
 * Holds five RadioButton references, a ViewPager and the MainViewModel variable for the
 * activity_main layout, plus static factories. Every inflate overload ends in
 * DataBindingUtil.inflate with this layout id, using the default component when none is given.
 * bind wraps a root that is already inflated. A concrete subclass finds the views and passes them
 * to the protected constructor.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.viewmodel.MainViewModel;

/**
 * Typed handle on R.layout.activity_main, with one MainViewModel variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MainViewModel mViewModel;
    // views
    @NonNull
    public final RadioButton tvBrand;
    /**
     * Like the other view fields, this is assigned once in the constructor.
     */
    @NonNull
    public final RadioButton tvBuy;
    @NonNull
    public final RadioButton tvHome;
    @NonNull
    public final RadioButton tvMy;
    @NonNull
    public final RadioButton tvPalytogether;
    /**
     * This is the only non-RadioButton view exposed by this binding.
     */
    @NonNull
    public final ViewPager vpContent;

    //getters
    @Nullable
    public MainViewModel getViewModel() {
        // Null until setViewModel stores a model.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the caller must add the returned view to root.
        return (ActivityMainBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached: null parent and attachToRoot false.
        return (ActivityMainBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_main, or the bind fails.
        return (ActivityMainBinding) bind(bindingComponent, view, R.layout.activity_main);
    }

    /**
     * The subclass must pass views in this order: tvBrand, tvBuy, tvHome, tvMy, tvPalytogether,
     * vpContent.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  RadioButton tvBrand,
                                  RadioButton tvBuy,
                                  RadioButton tvHome,
                                  RadioButton tvMy,
                                  RadioButton tvPalytogether,
                                  ViewPager vpContent) {
        // The concrete subclass passes 0 for localFieldCount, so the base class tracks no
        // observable fields.
        super(bindingComponent, root, localFieldCount);
        this.tvBrand = tvBrand;
        this.tvBuy = tvBuy;
        this.tvHome = tvHome;
        this.tvMy = tvMy;
        this.tvPalytogether = tvPalytogether;
        this.vpContent = vpContent;
    }
}
