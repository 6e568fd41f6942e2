/*
 * Holds direct references to the six views of the activity_withdrawal_over layout and an optional
 * CashViewModel, plus static factories that either inflate that layout or wrap a view already
 * inflated from it. Every inflate and bind overload ends in a DataBindingUtil or ViewDataBinding
 * call keyed by R.layout.activity_withdrawal_over. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead. A concrete subclass supplies the view objects
 * through the constructor and implements setViewModel, which writes the mViewModel field that
 * getViewModel reads back.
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

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.cash.viewmodel.CashViewModel;

public abstract class ActivityWithdrawalOverBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final TextView tvFour;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvTwo;
    @Bindable
    protected CashViewModel mViewModel;

    /**
     * Stores the view references handed in by the subclass; being final, they stay fixed for the
     * life of the binding, while _localFieldCount tells the superclass how many observable fields
     * to track.
     */
    protected ActivityWithdrawalOverBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTag
        , TextView tvFour
        , TextView tvOne
        , TextView tvSure
        , TextView tvThird
        , TextView tvTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTag = ivTag;
        this.tvFour = tvFour;
        this.tvOne = tvOne;
        this.tvSure = tvSure;
        this.tvThird = tvThird;
        this.tvTwo = tvTwo;
    }

    public abstract void setViewModel(@Nullable CashViewModel viewModel);

    @Nullable
    public CashViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityWithdrawalOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawalOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWithdrawalOverBinding>inflate(inflater, R.layout.activity_withdrawal_over, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawalOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root view is detached and
     * the caller must place it in a hierarchy.
     */
    @NonNull
    public static ActivityWithdrawalOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWithdrawalOverBinding>inflate(inflater, R.layout.activity_withdrawal_over, null, false, bindingComponent);
    }
    public static ActivityWithdrawalOverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view; the cast relies on the view having been inflated from
     * activity_withdrawal_over.
     */
    public static ActivityWithdrawalOverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawalOverBinding)bind(bindingComponent, view, R.layout.activity_withdrawal_over);
    }
}
