/*
 * Holds typed references to the views of the activity_kuran_welfare layout and to one
 * WelfaregViewModel, so callers reach each view through a field instead of looking it up by id.
 * The static inflate and bind methods hand the layout id to the data binding library, which builds
 * the concrete subclass. That subclass resolves every view and passes them into the protected
 * constructor here, which fills each final field once. The view model lives in mViewModel:
 * getViewModel reads it, and only the abstract setViewModel writes it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.WelfaregViewModel;

public abstract class ActivityKuranWelfareBinding extends ViewDataBinding {

    @NonNull
    public final TextView copyCommission;
    @NonNull
    public final TextView copyCommission1;
    @NonNull
    public final TextView copyCoupon;
    @NonNull
    public final View div;
    @NonNull
    public final ImageView ivFeed;
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final LinearLayout llWelfare;
    @NonNull
    public final RelativeLayout rlCommission;
    @NonNull
    public final RelativeLayout rlGoods;
    @NonNull
    public final RelativeLayout rlOpenYinghuo;
    @NonNull
    public final RelativeLayout rlPrice;
    @NonNull
    public final RelativeLayout rlStatus;
    @NonNull
    public final RelativeLayout rlToast;
    @NonNull
    public final LinearLayout rlWelfareCommission;
    @NonNull
    public final LinearLayout rlWelfareCoupon;
    @NonNull
    public final LinearLayout rlWelfareDuofa;
    @NonNull
    public final LinearLayout rlWelfareReduction;
    @NonNull
    public final LinearLayout rlWelfareZhengpin;
    @NonNull
    public final View top;
    @NonNull
    public final TextView tvCommissionTitle;
    @NonNull
    public final TextView tvFeedResult;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvGoodsSpecs;
    @NonNull
    public final TextView tvLimitNum;
    @NonNull
    public final TextView tvMark;
    @NonNull
    public final TextView tvMarkTips;
    @NonNull
    public final TextView tvNew;
    @NonNull
    public final TextView tvNewPrice;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvOpenYinhuo;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvWelfareCommission;
    @NonNull
    public final TextView tvWelfareCoupon;
    @NonNull
    public final TextView tvWelfareDuofa;
    @NonNull
    public final TextView tvWelfareReduction;
    @NonNull
    public final TextView tvWelfareZhengpin;
    @Bindable
    protected WelfaregViewModel mViewModel;

    /**
     * The view arguments arrive in the same order as the field declarations, already cast by the
     * subclass. _localFieldCount goes straight to ViewDataBinding, where it sizes the table of
     * observed local fields.
     */
    protected ActivityKuranWelfareBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView copyCommission, TextView copyCommission1, TextView copyCoupon,
        View div, ImageView ivFeed, ImageView ivGoods,
        LinearLayout llCoupon, LinearLayout llWelfare,
        RelativeLayout rlCommission, RelativeLayout rlGoods, RelativeLayout rlOpenYinghuo,
        RelativeLayout rlPrice, RelativeLayout rlStatus, RelativeLayout rlToast,
        LinearLayout rlWelfareCommission, LinearLayout rlWelfareCoupon, LinearLayout rlWelfareDuofa,
        LinearLayout rlWelfareReduction, LinearLayout rlWelfareZhengpin, View top,
        TextView tvCommissionTitle, TextView tvFeedResult, TextView tvGoodsName, TextView tvGoodsSpecs,
        TextView tvLimitNum, TextView tvMark, TextView tvMarkTips, TextView tvNew, TextView tvNewPrice,
        TextView tvOldPrice, TextView tvOpenYinhuo, TextView tvStatus, TextView tvTime, TextView tvWelfareCommission,
        TextView tvWelfareCoupon, TextView tvWelfareDuofa, TextView tvWelfareReduction, TextView tvWelfareZhengpin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyCommission = copyCommission;
        this.copyCommission1 = copyCommission1;
        this.copyCoupon = copyCoupon;
        this.div = div;
        this.ivFeed = ivFeed;
        this.ivGoods = ivGoods;
        this.llCoupon = llCoupon;
        this.llWelfare = llWelfare;
        this.rlCommission = rlCommission;
        this.rlGoods = rlGoods;
        this.rlOpenYinghuo = rlOpenYinghuo;
        this.rlPrice = rlPrice;
        this.rlStatus = rlStatus;
        this.rlToast = rlToast;
        this.rlWelfareCommission = rlWelfareCommission;
        this.rlWelfareCoupon = rlWelfareCoupon;
        this.rlWelfareDuofa = rlWelfareDuofa;
        this.rlWelfareReduction = rlWelfareReduction;
        this.rlWelfareZhengpin = rlWelfareZhengpin;
        this.top = top;
        this.tvCommissionTitle = tvCommissionTitle;
        this.tvFeedResult = tvFeedResult;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsSpecs = tvGoodsSpecs;
        this.tvLimitNum = tvLimitNum;
        this.tvMark = tvMark;
        this.tvMarkTips = tvMarkTips;
        this.tvNew = tvNew;
        this.tvNewPrice = tvNewPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvOpenYinhuo = tvOpenYinhuo;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvWelfareCommission = tvWelfareCommission;
        this.tvWelfareCoupon = tvWelfareCoupon;
        this.tvWelfareDuofa = tvWelfareDuofa;
        this.tvWelfareReduction = tvWelfareReduction;
        this.tvWelfareZhengpin = tvWelfareZhengpin;
    }

    /**
     * Returns whatever was last given to setViewModel, or null if nothing has been set.
     */
    @Nullable
    public WelfaregViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left abstract so the implementation decides what storing the model triggers; the
     * implementation's setVariable routes to this method.
     */
    public abstract void setViewModel(@Nullable WelfaregViewModel viewModel);

    /**
     * Uses the library's default component, which is null unless one has been registered globally,
     * and then defers to the four-argument form.
     */
    @NonNull
    public static ActivityKuranWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_kuran_welfare. With attachToRoot true the new hierarchy is added to root;
     * with a non-null root, its layout parameters come from that parent. The cast holds because
     * the library creates the binding class registered for this layout id.
     */
    @NonNull
    public static ActivityKuranWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityKuranWelfareBinding)DataBindingUtil.<ActivityKuranWelfareBinding>inflate(inflater, R.layout.activity_kuran_welfare, root, attachToRoot, component);
    }
    /**
     * Default-component shortcut for inflating with no parent.
     */
    @NonNull
    public static ActivityKuranWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the layout is inflated detached and its root layout
     * parameters are not resolved against any parent. The caller attaches getRoot() wherever it is
     * needed.
     */
    @NonNull
    public static ActivityKuranWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ActivityKuranWelfareBinding)DataBindingUtil.<ActivityKuranWelfareBinding>inflate(inflater, R.layout.activity_kuran_welfare, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static ActivityKuranWelfareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to the library with this layout's id, which selects the implementation to build
     * around the view.
     */
    public static ActivityKuranWelfareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityKuranWelfareBinding)bind(component, view, R.layout.activity_kuran_welfare);
    }
}
