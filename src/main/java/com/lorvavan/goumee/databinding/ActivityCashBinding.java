/*
 * Gives typed access to nine views of R.layout.activity_cash and holds a CashViewModel. The static
 * inflate overloads create the layout through DataBindingUtil, and the bind overloads attach to an
 * existing root view. Both cast the result to this type and use the default DataBindingComponent
 * when none is passed. A subclass supplies the views through the protected constructor and stores
 * the view model in setViewModel.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.cash.viewmodel.CashViewModel;

/**
 * Typed handle on R.layout.activity_cash, with one CashViewModel variable; root is the layout root
 * itself.
 */
public abstract class ActivityCashBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected CashViewModel mViewModel;
    // views
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final ImageView ivBank;
    /**
     * This LinearLayout is whatever the subclass passes as root. It is a separate field from the
     * _root View kept by the base class, and nothing here makes them the same object.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvAllAcount;
    @NonNull
    public final TextView tvBankNameNum;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTips;

    //getters
    @Nullable
    public CashViewModel getViewModel() {
        // Null until setViewModel has stored a view model.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable CashViewModel viewModel);

    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Here root is the parent ViewGroup used for inflation, not the root field; attachToRoot
        // decides whether the new view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the binding DataBindingUtil builds for
        // R.layout.activity_cash is of another class.
        return (ActivityCashBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_cash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the view comes back detached.
        return (ActivityCashBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_cash, null, false, bindingComponent);
    }

    public static ActivityCashBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCashBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_cash, or the bind fails.
        return (ActivityCashBinding) bind(bindingComponent, view, R.layout.activity_cash);
    }

    /**
     * Six parameters are TextViews, so a subclass could swap two of them and still compile while
     * wiring the wrong views. The call must keep this order.
     */
    protected ActivityCashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  EditText etMoney,
                                  ImageView ivBank,
                                  LinearLayout root,
                                  TextView tvAllAcount,
                                  TextView tvBankNameNum,
                                  TextView tvRecord,
                                  TextView tvSure,
                                  TextView tvTag,
                                  TextView tvTips) {
        // _localFieldCount goes to ViewDataBinding unchanged, before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view field is final and assigned only here, so the references stay fixed for the
        // life of the binding.
        this.etMoney = etMoney;
        this.ivBank = ivBank;
        this.root = root;
        this.tvAllAcount = tvAllAcount;
        this.tvBankNameNum = tvBankNameNum;
        this.tvRecord = tvRecord;
        this.tvSure = tvSure;
        this.tvTag = tvTag;
        this.tvTips = tvTips;
    }
}
