/*
 * Gives Java code typed access to the two id'd views of the activity_balance_list layout, an
 * EmptyView and an XRecycleView, and holds the CashViewModel attached to it. The static inflate
 * and bind methods pass the layout id to the data binding library, which builds a concrete
 * subclass and supplies the located views through the protected constructor. The view model is
 * written through the abstract setViewModel and read back with getViewModel.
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

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.cash.viewmodel.CashViewModel;
import com.lorvavan.goumee.widget.EmptyView;

public abstract class ActivityBalanceListBinding extends ViewDataBinding {

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final XRecycleView recycler;

    @Bindable
    protected CashViewModel mViewModel;

    /**
     * The views arrive already found in the inflated tree and are stored once, so the public
     * fields keep the same objects for the life of the binding.
     */
    protected ActivityBalanceListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EmptyView emptyView, XRecycleView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recycler = recycler;
    }

    public abstract void setViewModel(@Nullable CashViewModel viewModel);

    @Nullable
    public CashViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params and the caller adds the view.
        return (ActivityBalanceListBinding) DataBindingUtil.<ActivityBalanceListBinding>inflate(inflater, R.layout.activity_balance_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the returned root view has no parent, so the caller must
        // attach it.
        return (ActivityBalanceListBinding) DataBindingUtil.<ActivityBalanceListBinding>inflate(inflater, R.layout.activity_balance_list, null, false, bindingComponent);
    }

    public static ActivityBalanceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBalanceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must already be inflated from activity_balance_list; the layout id is what lets
        // the library choose the binding class.
        return (ActivityBalanceListBinding)bind(bindingComponent, view, R.layout.activity_balance_list);
    }
}
