/*
 * Gives typed access to the views of the activity_live_data layout, together with a
 * LiveDataViewModel, through public fields instead of id lookups. The data binding library creates
 * the concrete binding from the layout id passed by the static inflate and bind helpers. That
 * subclass collects the views and hands them, already cast, to the protected constructor, which
 * copies each into a final field. The model sits in mViewModel: it is written only through the
 * abstract setViewModel and read back with getViewModel.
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
import com.lorvavan.goumee.ui.livescheduling.viewmodel.LiveDataViewModel;

public abstract class ActivityLiveDataBinding extends ViewDataBinding {

    @NonNull
    public final TextView alterDate;
    @NonNull
    public final TextView commission;
    @NonNull
    public final TextView commissionDec;
    /**
     * commissionDiv and vDiv are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View commissionDiv;
    @NonNull
    public final TextView copyCommissionLink;
    @NonNull
    public final TextView copyCommissionLink1;
    @NonNull
    public final TextView copyCouponLink;
    @NonNull
    public final TextView copyGoodsLink;
    @NonNull
    public final TextView copyGoodsLink1;
    @NonNull
    public final TextView copySellerLink;
    @NonNull
    public final TextView coupon;
    @NonNull
    public final TextView couponDec;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView ivFuliHead;
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final LinearLayout liveInfo;
    @NonNull
    public final LinearLayout llIv;
    @NonNull
    public final LinearLayout llTitle;
    /**
     * Typed as ImageView, so TextView setters do not apply to it.
     */
    @NonNull
    public final ImageView openYinghuo;
    @NonNull
    public final TextView other;
    @NonNull
    public final RelativeLayout rlCommission;
    /**
     * rlContent is a LinearLayout even though the rl-prefixed fields around it are
     * RelativeLayouts, so layout parameters for its children must be LinearLayout ones.
     */
    @NonNull
    public final LinearLayout rlContent;
    @NonNull
    public final RelativeLayout rlCoupon;
    @NonNull
    public final RelativeLayout rlGoodsInfo;
    @NonNull
    public final RelativeLayout rlOther;
    @NonNull
    public final RelativeLayout rlPrice;
    @NonNull
    public final RelativeLayout rlSellerPosition;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvCommission;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvCouponEndTime;
    @NonNull
    public final TextView tvLimitNum;
    @NonNull
    public final TextView tvLiveType;
    @NonNull
    public final TextView tvNew;
    @NonNull
    public final TextView tvNewPrice;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvOtherDec;
    @NonNull
    public final TextView tvOtherTip;
    @NonNull
    public final TextView tvSeller;
    @NonNull
    public final TextView tvSpe;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvStatus1;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View vDiv;
    @Bindable
    protected LiveDataViewModel mViewModel;

    /**
     * The parameter order mirrors the field declarations, and swapping two views of the same type
     * would still compile yet wire the wrong widgets, so any change here must keep the subclass's
     * argument list aligned. The count passed to the parent sizes its array of observed local
     * fields.
     */
    protected ActivityLiveDataBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView alterDate, TextView commission, TextView commissionDec,
        View commissionDiv, TextView copyCommissionLink, TextView copyCommissionLink1,
        TextView copyCouponLink, TextView copyGoodsLink, TextView copyGoodsLink1,
        TextView copySellerLink, TextView coupon, TextView couponDec, TextView goodsName,
        ImageView ivFuliHead, ImageView ivGoods, LinearLayout liveInfo, LinearLayout llIv,
        LinearLayout llTitle, ImageView openYinghuo, TextView other, RelativeLayout rlCommission,
        LinearLayout rlContent, RelativeLayout rlCoupon, RelativeLayout rlGoodsInfo,
        RelativeLayout rlOther, RelativeLayout rlPrice, RelativeLayout rlSellerPosition,
        TextView tvApply, TextView tvCommission, TextView tvCoupon, TextView tvCouponEndTime,
        TextView tvLimitNum, TextView tvLiveType, TextView tvNew, TextView tvNewPrice,
        TextView tvOldPrice, TextView tvOtherDec, TextView tvOtherTip, TextView tvSeller,
        TextView tvSpe, TextView tvStatus, TextView tvStatus1, TextView tvTime, View vDiv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alterDate = alterDate;
        this.commission = commission;
        this.commissionDec = commissionDec;
        this.commissionDiv = commissionDiv;
        this.copyCommissionLink = copyCommissionLink;
        this.copyCommissionLink1 = copyCommissionLink1;
        this.copyCouponLink = copyCouponLink;
        this.copyGoodsLink = copyGoodsLink;
        this.copyGoodsLink1 = copyGoodsLink1;
        this.copySellerLink = copySellerLink;
        this.coupon = coupon;
        this.couponDec = couponDec;
        this.goodsName = goodsName;
        this.ivFuliHead = ivFuliHead;
        this.ivGoods = ivGoods;
        this.liveInfo = liveInfo;
        this.llIv = llIv;
        this.llTitle = llTitle;
        this.openYinghuo = openYinghuo;
        this.other = other;
        this.rlCommission = rlCommission;
        this.rlContent = rlContent;
        this.rlCoupon = rlCoupon;
        this.rlGoodsInfo = rlGoodsInfo;
        this.rlOther = rlOther;
        this.rlPrice = rlPrice;
        this.rlSellerPosition = rlSellerPosition;
        this.tvApply = tvApply;
        this.tvCommission = tvCommission;
        this.tvCoupon = tvCoupon;
        this.tvCouponEndTime = tvCouponEndTime;
        this.tvLimitNum = tvLimitNum;
        this.tvLiveType = tvLiveType;
        this.tvNew = tvNew;
        this.tvNewPrice = tvNewPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvOtherDec = tvOtherDec;
        this.tvOtherTip = tvOtherTip;
        this.tvSeller = tvSeller;
        this.tvSpe = tvSpe;
        this.tvStatus = tvStatus;
        this.tvStatus1 = tvStatus1;
        this.tvTime = tvTime;
        this.vDiv = vDiv;
    }

    /**
     * Returns the last model stored by the subclass's setter, or null before any has been set.
     */
    @Nullable
    public LiveDataViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by a concrete subclass, which decides whether storing the model schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable LiveDataViewModel viewModel);

    /**
     * Resolves the globally registered default component, which may be null, and forwards to the
     * overload that takes a component.
     */
    @NonNull
    public static ActivityLiveDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_live_data into root when attachToRoot is true; otherwise root, if given,
     * only supplies layout parameters for the new root view. The cast is to this abstract type
     * because the library returns whichever binding class is registered for the layout.
     */
    @NonNull
    public static ActivityLiveDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        return (ActivityLiveDataBinding)DataBindingUtil.<ActivityLiveDataBinding>inflate(inflater, R.layout.activity_live_data, root, attachToRoot, component);
    }
    /**
     * Shortcut for a detached inflation with the default component.
     */
    @NonNull
    public static ActivityLiveDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent with attachToRoot false yields a standalone hierarchy whose root layout
     * parameters are not resolved against any parent; attach getRoot() where it is needed.
     */
    @NonNull
    public static ActivityLiveDataBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return (ActivityLiveDataBinding)DataBindingUtil.<ActivityLiveDataBinding>inflate(inflater, R.layout.activity_live_data, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_live_data, using the default component.
     */
    public static ActivityLiveDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the layout id to the library so it builds the binding class mapped to
     * activity_live_data around the view.
     */
    public static ActivityLiveDataBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        return (ActivityLiveDataBinding)bind(component, view, R.layout.activity_live_data);
    }
}
