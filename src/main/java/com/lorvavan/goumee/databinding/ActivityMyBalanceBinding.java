/*
 * Declares the typed binding for the my-balance layout. It exposes two RelativeLayouts and a
 * TextView as final fields, plus one bindable CashViewModel reached through an abstract setter.
 * Each inflate and bind overload ends in DataBindingUtil with R.layout.activity_my_balance, uses
 * the default component when none is passed, and casts what comes back to this type.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.cash.viewmodel.CashViewModel;

/**
 * Typed handle on R.layout.activity_my_balance, with one CashViewModel variable.
 */
public abstract class ActivityMyBalanceBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected CashViewModel mViewModel;
    // views
    @NonNull
    public final RelativeLayout rlBalance;
    @NonNull
    public final RelativeLayout rlCash;
    @NonNull
    public final TextView tvBalance;

    //getters
    @Nullable
    public CashViewModel getViewModel() {
        // May be null: nothing in this class sets it, and a subclass stores whatever setViewModel
        // receives, null included.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable CashViewModel viewModel);

    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // A null root inflates without parent layout params. With a root and attachToRoot true,
        // the layout is also added to that root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyBalanceBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_my_balance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Works like the root-taking form but never attaches, so the caller adds getRoot() to a
        // parent.
        return (ActivityMyBalanceBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_my_balance, null, false, bindingComponent);
    }

    public static ActivityMyBalanceBinding bind(@NonNull View view) {
        // Binds a view tree that is already inflated instead of creating a new one, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyBalanceBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_my_balance, or the bind fails.
        return (ActivityMyBalanceBinding) bind(bindingComponent, view, R.layout.activity_my_balance);
    }

    protected ActivityMyBalanceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       RelativeLayout rlBalance,
                                       RelativeLayout rlCash,
                                       TextView tvBalance) {
        // localFieldCount comes from the subclass. The three views are fixed here for the
        // binding's life.
        super(bindingComponent, root, localFieldCount);
        this.rlBalance = rlBalance;
        this.rlCash = rlCash;
        this.tvBalance = tvBalance;
    }
}
