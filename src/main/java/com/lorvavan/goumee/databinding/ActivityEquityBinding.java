/*
 * Gives typed access to fifteen views of R.layout.activity_equity and holds a MyViewModel. The
 * views are four ImageViews, ten TextViews and one RelativeLayout. The static inflate overloads
 * create the layout and the bind overloads wrap an existing root, all through DataBindingUtil or
 * the base class, and all cast to this type. Each uses the default DataBindingComponent when none
 * is passed. A subclass hands the views to the protected constructor and stores the view model
 * through setViewModel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;

/**
 * Binding for R.layout.activity_equity: the account card (avatar, level badges, fans, grade time),
 * the Douyin re-authorise bar and the four welfare limits.
 */
public abstract class ActivityEquityBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MyViewModel mViewModel;
    // views
    @NonNull
    public final ImageView ivBig;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivLevel;
    @NonNull
    public final ImageView ivPrice;
    @NonNull
    public final TextView payNumDay;
    @NonNull
    public final TextView payNumMonth;
    @NonNull
    public final RelativeLayout rlDouyinInvalid;
    @NonNull
    public final TextView totalNum;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvEquityDesc;
    @NonNull
    public final TextView tvFansNum;
    @NonNull
    public final TextView tvKuranLevel;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView zhuanchang;

    //getters
    @Nullable
    public MyViewModel getViewModel() {
        // Null until setViewModel has been called with a value.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable MyViewModel viewModel);

    @NonNull
    public static ActivityEquityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEquityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root is the parent container; with attachToRoot false it only supplies layout parameters
        // to the new view.
        return (ActivityEquityBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_equity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEquityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEquityBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the view is returned detached.
        return (ActivityEquityBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_equity, null, false, bindingComponent);
    }

    public static ActivityEquityBinding bind(@NonNull View view) {
        // Wraps an already inflated root, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the binding found for the view is of another class.
     */
    public static ActivityEquityBinding bind(@NonNull View view,
                                             @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_equity, or the bind fails.
        return (ActivityEquityBinding) bind(bindingComponent, view, R.layout.activity_equity);
    }

    /**
     * Ten parameters are TextViews and four are ImageViews, so two views of one type swapped in
     * the subclass call would compile and bind the wrong fields. The call must keep this order.
     */
    protected ActivityEquityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    ImageView ivBig,
                                    ImageView ivHead,
                                    ImageView ivLevel,
                                    ImageView ivPrice,
                                    TextView payNumDay,
                                    TextView payNumMonth,
                                    RelativeLayout rlDouyinInvalid,
                                    TextView totalNum,
                                    TextView tvChange,
                                    TextView tvDesc,
                                    TextView tvEquityDesc,
                                    TextView tvFansNum,
                                    TextView tvKuranLevel,
                                    TextView tvPhone,
                                    TextView zhuanchang) {
        // _localFieldCount reaches ViewDataBinding before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set only here, so the view references never change for the life
        // of the binding.
        this.ivBig = ivBig;
        this.ivHead = ivHead;
        this.ivLevel = ivLevel;
        this.ivPrice = ivPrice;
        this.payNumDay = payNumDay;
        this.payNumMonth = payNumMonth;
        this.rlDouyinInvalid = rlDouyinInvalid;
        this.totalNum = totalNum;
        this.tvChange = tvChange;
        this.tvDesc = tvDesc;
        this.tvEquityDesc = tvEquityDesc;
        this.tvFansNum = tvFansNum;
        this.tvKuranLevel = tvKuranLevel;
        this.tvPhone = tvPhone;
        this.zhuanchang = zhuanchang;
    }
}
