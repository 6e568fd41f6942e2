/*
 * Declares the typed view holder for the activity_goods_datail_together_play layout. It has a
 * final field for each view it exposes and a bindable slot for a GoodsDetailPlayTogetherViewModel.
 * A subclass passes the views into the long constructor, which stores them in parameter order, and
 * the subclass supplies setViewModel. The inflate overloads build the layout through
 * DataBindingUtil, and the bind overloads attach to a view that already exists. Each overload uses
 * the default DataBindingComponent when none is given.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailPlayTogetherViewModel;

/**
 * The class is abstract, so it cannot be created directly. Callers get an instance from inflate or
 * bind, which hand back the binding DataBindingUtil creates for this layout id.
 */
public abstract class ActivityGoodsDatailTogetherPlayBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner banner;

    @NonNull
    public final android.view.View commissionIndicator;

    @NonNull
    public final android.widget.RelativeLayout commissionInfo;

    @NonNull
    public final android.widget.TextView countDownTip;

    @NonNull
    public final android.widget.RelativeLayout couponInfo;

    @NonNull
    public final android.view.View divLine;

    @NonNull
    public final android.view.View divSch;

    @NonNull
    public final android.view.View divSelling;

    @NonNull
    public final android.widget.TextView fuliDesc;

    @NonNull
    public final android.view.View goodsnameDiv;

    @NonNull
    public final android.widget.ImageView iconPriceCircle1;

    @NonNull
    public final android.widget.ImageView iconPriceCircle2;

    @NonNull
    public final android.widget.ImageView iconPriceCircle3;

    @NonNull
    public final android.widget.ImageView imgDesc;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView ivBacks;

    @NonNull
    public final android.widget.ImageView ivCommiss;

    @NonNull
    public final android.widget.ImageView ivDesc;

    @NonNull
    public final android.widget.ImageView ivFlag;

    @NonNull
    public final android.widget.ImageView ivJiantou;

    @NonNull
    public final android.widget.TextView ivPinbo;

    @NonNull
    public final android.widget.TextView ivPinbo2;

    @NonNull
    public final android.widget.ImageView ivPrice;

    @NonNull
    public final android.widget.ImageView ivPriceBg;

    @NonNull
    public final android.widget.TextView ivPriceFlag;

    @NonNull
    public final android.widget.ImageView ivSale;

    @NonNull
    public final com.lorvavan.goumee.widget.CircleImageView ivShopLogo;

    @NonNull
    public final android.widget.ImageView ivStatistics;

    @NonNull
    public final android.widget.LinearLayout llBottom;

    @NonNull
    public final android.widget.LinearLayout llCommission;

    @NonNull
    public final android.widget.LinearLayout llKuranInfo;

    @NonNull
    public final android.widget.LinearLayout llMore;

    @NonNull
    public final android.widget.RelativeLayout llNewPrice;

    @NonNull
    public final android.widget.LinearLayout llNewperson;

    @NonNull
    public final android.widget.LinearLayout llPrice;

    @NonNull
    public final android.widget.LinearLayout llQushi;

    @NonNull
    public final android.widget.LinearLayout llSale;

    @NonNull
    public final android.widget.LinearLayout llShopScore;

    @NonNull
    public final android.widget.LinearLayout llYaoqiu;

    @NonNull
    public final android.widget.RelativeLayout lockInfo;

    @NonNull
    public final android.view.View moneyPoint;

    @NonNull
    public final android.widget.TextView payNum1;

    @NonNull
    public final android.widget.TextView payNum2;

    @NonNull
    public final android.widget.TextView payNum3;

    @NonNull
    public final android.widget.LinearLayout priceContent;

    @NonNull
    public final android.view.View priceIndicator;

    @NonNull
    public final android.widget.RelativeLayout reShopInfo;

    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;

    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerPaipi;

    @NonNull
    public final android.widget.TextView requireTips;

    @NonNull
    public final android.support.v7.widget.RecyclerView requirementRecycler;

    @NonNull
    public final android.view.View requirmentDiv;

    @NonNull
    public final android.widget.LinearLayout rlCoutDown;

    @NonNull
    public final android.widget.RelativeLayout rlGoodsPager;

    @NonNull
    public final android.widget.RelativeLayout rlGoodsYouhuiInfo;

    @NonNull
    public final android.widget.RelativeLayout rlMoneyPoint;

    @NonNull
    public final android.widget.RelativeLayout rlMyGroup;

    @NonNull
    public final android.widget.RelativeLayout rlMyGroup2;

    @NonNull
    public final android.widget.RelativeLayout rlNomorBack;

    @NonNull
    public final android.widget.RelativeLayout rlPrice1;

    @NonNull
    public final android.widget.RelativeLayout rlPrice2;

    @NonNull
    public final android.widget.RelativeLayout rlPrice3;

    @NonNull
    public final android.widget.RelativeLayout rlSecond;

    @NonNull
    public final android.widget.RelativeLayout rlSelling;

    @NonNull
    public final android.widget.RelativeLayout rlTitle;

    @NonNull
    public final android.widget.RelativeLayout rlTopview;

    @NonNull
    public final android.widget.LinearLayout rlWelfareCommission;

    @NonNull
    public final android.widget.LinearLayout rlWelfareCommissionBaozhang;

    @NonNull
    public final android.widget.LinearLayout rlWelfareCoupon;

    @NonNull
    public final android.widget.LinearLayout rlWelfareDuofa;

    @NonNull
    public final android.widget.LinearLayout rlWelfareMianfei;

    @NonNull
    public final android.widget.LinearLayout rlWelfareReduction;

    @NonNull
    public final android.widget.LinearLayout rlWelfareZhengpin;

    @NonNull
    public final android.widget.RelativeLayout rlWhite;

    @NonNull
    public final android.view.View saleIndicator;

    @NonNull
    public final android.widget.ScrollView scrollview;

    @NonNull
    public final android.view.View topCoupon;

    @NonNull
    public final android.view.View topSch;

    @NonNull
    public final android.widget.TextView tvAuditedNum;

    @NonNull
    public final android.widget.TextView tvAuditedNum2;

    @NonNull
    public final android.widget.TextView tvBuy;

    @NonNull
    public final android.widget.TextView tvCommission;

    @NonNull
    public final android.widget.TextView tvCommissionInfo;

    @NonNull
    public final android.widget.TextView tvCommissionTitle;

    @NonNull
    public final android.widget.TextView tvCouponInfo;

    @NonNull
    public final android.widget.TextView tvCouponPrice;

    @NonNull
    public final android.widget.TextView tvDay;

    @NonNull
    public final android.widget.TextView tvDetail;

    @NonNull
    public final android.widget.TextView tvExtensionCommission;

    @NonNull
    public final android.widget.TextView tvExtensionPrice;

    @NonNull
    public final android.widget.TextView tvExtensionSale;

    @NonNull
    public final android.widget.TextView tvFen;

    @NonNull
    public final android.widget.TextView tvGoodsName;

    @NonNull
    public final android.widget.TextView tvHour;

    @NonNull
    public final android.widget.TextView tvImgPage;

    @NonNull
    public final android.widget.TextView tvJoinShop;

    @NonNull
    public final android.widget.TextView tvLimitNum;

    @NonNull
    public final android.widget.TextView tvLivetime;

    @NonNull
    public final android.widget.TextView tvLock;

    @NonNull
    public final android.widget.TextView tvLockInfo;

    @NonNull
    public final android.widget.TextView tvMoneyPoint;

    @NonNull
    public final android.widget.TextView tvMore;

    @NonNull
    public final android.widget.TextView tvNewPrice;

    @NonNull
    public final android.widget.TextView tvNewpersonStock;

    @NonNull
    public final android.widget.TextView tvOlder;

    @NonNull
    public final android.widget.TextView tvPriceOne;

    @NonNull
    public final android.widget.TextView tvPriceThird;

    @NonNull
    public final android.widget.TextView tvPriceTwo;

    @NonNull
    public final android.widget.TextView tvSale;

    @NonNull
    public final android.widget.TextView tvSc;

    @NonNull
    public final android.widget.TextView tvScore;

    @NonNull
    public final android.widget.TextView tvSellingPoint;

    @NonNull
    public final android.widget.TextView tvShopnick;

    @NonNull
    public final android.widget.TextView tvSignUp;

    @NonNull
    public final android.widget.ProgressBar tvSignupRate;

    @NonNull
    public final android.widget.TextView tvStatus;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvWelfareCommission;

    @NonNull
    public final android.widget.TextView tvWelfareCommissionBaozhang;

    @NonNull
    public final android.widget.TextView tvWelfareCoupon;

    @NonNull
    public final android.widget.TextView tvWelfareDuofa;

    @NonNull
    public final android.widget.TextView tvWelfareMianfei;

    @NonNull
    public final android.widget.TextView tvWelfareReduction;

    @NonNull
    public final android.widget.TextView tvWelfareZhengpin;

    @NonNull
    public final android.view.View vQushi;

    @NonNull
    public final android.view.View vWhite;

    @NonNull
    public final android.view.View viewNewpersonDiv;

    @NonNull
    public final android.view.View yaoqiu;

    @Bindable
    protected GoodsDetailPlayTogetherViewModel mViewModel;

    /**
     * Stores each view strictly in parameter order. Many parameters share a type, such as the
     * TextViews, so a caller that swaps two of them still compiles but wires the wrong view to a
     * field.
     */
    protected ActivityGoodsDatailTogetherPlayBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.bigkoo.convenientbanner.ConvenientBanner banner
        , android.view.View commissionIndicator
        , android.widget.RelativeLayout commissionInfo
        , android.widget.TextView countDownTip
        , android.widget.RelativeLayout couponInfo
        , android.view.View divLine
        , android.view.View divSch
        , android.view.View divSelling
        , android.widget.TextView fuliDesc
        , android.view.View goodsnameDiv
        , android.widget.ImageView iconPriceCircle1
        , android.widget.ImageView iconPriceCircle2
        , android.widget.ImageView iconPriceCircle3
        , android.widget.ImageView imgDesc
        , android.widget.ImageView ivBack
        , android.widget.TextView ivBacks
        , android.widget.ImageView ivCommiss
        , android.widget.ImageView ivDesc
        , android.widget.ImageView ivFlag
        , android.widget.ImageView ivJiantou
        , android.widget.TextView ivPinbo
        , android.widget.TextView ivPinbo2
        , android.widget.ImageView ivPrice
        , android.widget.ImageView ivPriceBg
        , android.widget.TextView ivPriceFlag
        , android.widget.ImageView ivSale
        , com.lorvavan.goumee.widget.CircleImageView ivShopLogo
        , android.widget.ImageView ivStatistics
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout llCommission
        , android.widget.LinearLayout llKuranInfo
        , android.widget.LinearLayout llMore
        , android.widget.RelativeLayout llNewPrice
        , android.widget.LinearLayout llNewperson
        , android.widget.LinearLayout llPrice
        , android.widget.LinearLayout llQushi
        , android.widget.LinearLayout llSale
        , android.widget.LinearLayout llShopScore
        , android.widget.LinearLayout llYaoqiu
        , android.widget.RelativeLayout lockInfo
        , android.view.View moneyPoint
        , android.widget.TextView payNum1
        , android.widget.TextView payNum2
        , android.widget.TextView payNum3
        , android.widget.LinearLayout priceContent
        , android.view.View priceIndicator
        , android.widget.RelativeLayout reShopInfo
        , android.support.v7.widget.RecyclerView recycler
        , android.support.v7.widget.RecyclerView recyclerPaipi
        , android.widget.TextView requireTips
        , android.support.v7.widget.RecyclerView requirementRecycler
        , android.view.View requirmentDiv
        , android.widget.LinearLayout rlCoutDown
        , android.widget.RelativeLayout rlGoodsPager
        , android.widget.RelativeLayout rlGoodsYouhuiInfo
        , android.widget.RelativeLayout rlMoneyPoint
        , android.widget.RelativeLayout rlMyGroup
        , android.widget.RelativeLayout rlMyGroup2
        , android.widget.RelativeLayout rlNomorBack
        , android.widget.RelativeLayout rlPrice1
        , android.widget.RelativeLayout rlPrice2
        , android.widget.RelativeLayout rlPrice3
        , android.widget.RelativeLayout rlSecond
        , android.widget.RelativeLayout rlSelling
        , android.widget.RelativeLayout rlTitle
        , android.widget.RelativeLayout rlTopview
        , android.widget.LinearLayout rlWelfareCommission
        , android.widget.LinearLayout rlWelfareCommissionBaozhang
        , android.widget.LinearLayout rlWelfareCoupon
        , android.widget.LinearLayout rlWelfareDuofa
        , android.widget.LinearLayout rlWelfareMianfei
        , android.widget.LinearLayout rlWelfareReduction
        , android.widget.LinearLayout rlWelfareZhengpin
        , android.widget.RelativeLayout rlWhite
        , android.view.View saleIndicator
        , android.widget.ScrollView scrollview
        , android.view.View topCoupon
        , android.view.View topSch
        , android.widget.TextView tvAuditedNum
        , android.widget.TextView tvAuditedNum2
        , android.widget.TextView tvBuy
        , android.widget.TextView tvCommission
        , android.widget.TextView tvCommissionInfo
        , android.widget.TextView tvCommissionTitle
        , android.widget.TextView tvCouponInfo
        , android.widget.TextView tvCouponPrice
        , android.widget.TextView tvDay
        , android.widget.TextView tvDetail
        , android.widget.TextView tvExtensionCommission
        , android.widget.TextView tvExtensionPrice
        , android.widget.TextView tvExtensionSale
        , android.widget.TextView tvFen
        , android.widget.TextView tvGoodsName
        , android.widget.TextView tvHour
        , android.widget.TextView tvImgPage
        , android.widget.TextView tvJoinShop
        , android.widget.TextView tvLimitNum
        , android.widget.TextView tvLivetime
        , android.widget.TextView tvLock
        , android.widget.TextView tvLockInfo
        , android.widget.TextView tvMoneyPoint
        , android.widget.TextView tvMore
        , android.widget.TextView tvNewPrice
        , android.widget.TextView tvNewpersonStock
        , android.widget.TextView tvOlder
        , android.widget.TextView tvPriceOne
        , android.widget.TextView tvPriceThird
        , android.widget.TextView tvPriceTwo
        , android.widget.TextView tvSale
        , android.widget.TextView tvSc
        , android.widget.TextView tvScore
        , android.widget.TextView tvSellingPoint
        , android.widget.TextView tvShopnick
        , android.widget.TextView tvSignUp
        , android.widget.ProgressBar tvSignupRate
        , android.widget.TextView tvStatus
        , android.widget.TextView tvTitle
        , android.widget.TextView tvWelfareCommission
        , android.widget.TextView tvWelfareCommissionBaozhang
        , android.widget.TextView tvWelfareCoupon
        , android.widget.TextView tvWelfareDuofa
        , android.widget.TextView tvWelfareMianfei
        , android.widget.TextView tvWelfareReduction
        , android.widget.TextView tvWelfareZhengpin
        , android.view.View vQushi
        , android.view.View vWhite
        , android.view.View viewNewpersonDiv
        , android.view.View yaoqiu
    ) {
        // Java requires the super call first. The base class takes the binding component, the root
        // view and the number of observed local fields, and the final view fields are set only
        // after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores the argument as given, with no null check, so a null argument
        // stays null despite the @NonNull annotation on the field.
        this.banner = banner;
        this.commissionIndicator = commissionIndicator;
        this.commissionInfo = commissionInfo;
        this.countDownTip = countDownTip;
        this.couponInfo = couponInfo;
        this.divLine = divLine;
        this.divSch = divSch;
        this.divSelling = divSelling;
        this.fuliDesc = fuliDesc;
        this.goodsnameDiv = goodsnameDiv;
        this.iconPriceCircle1 = iconPriceCircle1;
        this.iconPriceCircle2 = iconPriceCircle2;
        this.iconPriceCircle3 = iconPriceCircle3;
        this.imgDesc = imgDesc;
        this.ivBack = ivBack;
        this.ivBacks = ivBacks;
        this.ivCommiss = ivCommiss;
        this.ivDesc = ivDesc;
        this.ivFlag = ivFlag;
        this.ivJiantou = ivJiantou;
        this.ivPinbo = ivPinbo;
        this.ivPinbo2 = ivPinbo2;
        this.ivPrice = ivPrice;
        this.ivPriceBg = ivPriceBg;
        this.ivPriceFlag = ivPriceFlag;
        this.ivSale = ivSale;
        this.ivShopLogo = ivShopLogo;
        this.ivStatistics = ivStatistics;
        this.llBottom = llBottom;
        this.llCommission = llCommission;
        this.llKuranInfo = llKuranInfo;
        this.llMore = llMore;
        this.llNewPrice = llNewPrice;
        this.llNewperson = llNewperson;
        this.llPrice = llPrice;
        this.llQushi = llQushi;
        this.llSale = llSale;
        this.llShopScore = llShopScore;
        this.llYaoqiu = llYaoqiu;
        this.lockInfo = lockInfo;
        this.moneyPoint = moneyPoint;
        this.payNum1 = payNum1;
        this.payNum2 = payNum2;
        this.payNum3 = payNum3;
        this.priceContent = priceContent;
        this.priceIndicator = priceIndicator;
        this.reShopInfo = reShopInfo;
        this.recycler = recycler;
        this.recyclerPaipi = recyclerPaipi;
        this.requireTips = requireTips;
        this.requirementRecycler = requirementRecycler;
        this.requirmentDiv = requirmentDiv;
        this.rlCoutDown = rlCoutDown;
        this.rlGoodsPager = rlGoodsPager;
        this.rlGoodsYouhuiInfo = rlGoodsYouhuiInfo;
        this.rlMoneyPoint = rlMoneyPoint;
        this.rlMyGroup = rlMyGroup;
        this.rlMyGroup2 = rlMyGroup2;
        this.rlNomorBack = rlNomorBack;
        this.rlPrice1 = rlPrice1;
        this.rlPrice2 = rlPrice2;
        this.rlPrice3 = rlPrice3;
        this.rlSecond = rlSecond;
        this.rlSelling = rlSelling;
        this.rlTitle = rlTitle;
        this.rlTopview = rlTopview;
        this.rlWelfareCommission = rlWelfareCommission;
        this.rlWelfareCommissionBaozhang = rlWelfareCommissionBaozhang;
        this.rlWelfareCoupon = rlWelfareCoupon;
        this.rlWelfareDuofa = rlWelfareDuofa;
        this.rlWelfareMianfei = rlWelfareMianfei;
        this.rlWelfareReduction = rlWelfareReduction;
        this.rlWelfareZhengpin = rlWelfareZhengpin;
        this.rlWhite = rlWhite;
        this.saleIndicator = saleIndicator;
        this.scrollview = scrollview;
        this.topCoupon = topCoupon;
        this.topSch = topSch;
        this.tvAuditedNum = tvAuditedNum;
        this.tvAuditedNum2 = tvAuditedNum2;
        this.tvBuy = tvBuy;
        this.tvCommission = tvCommission;
        this.tvCommissionInfo = tvCommissionInfo;
        this.tvCommissionTitle = tvCommissionTitle;
        this.tvCouponInfo = tvCouponInfo;
        this.tvCouponPrice = tvCouponPrice;
        this.tvDay = tvDay;
        this.tvDetail = tvDetail;
        this.tvExtensionCommission = tvExtensionCommission;
        this.tvExtensionPrice = tvExtensionPrice;
        this.tvExtensionSale = tvExtensionSale;
        this.tvFen = tvFen;
        this.tvGoodsName = tvGoodsName;
        this.tvHour = tvHour;
        this.tvImgPage = tvImgPage;
        this.tvJoinShop = tvJoinShop;
        this.tvLimitNum = tvLimitNum;
        this.tvLivetime = tvLivetime;
        this.tvLock = tvLock;
        this.tvLockInfo = tvLockInfo;
        this.tvMoneyPoint = tvMoneyPoint;
        this.tvMore = tvMore;
        this.tvNewPrice = tvNewPrice;
        this.tvNewpersonStock = tvNewpersonStock;
        this.tvOlder = tvOlder;
        this.tvPriceOne = tvPriceOne;
        this.tvPriceThird = tvPriceThird;
        this.tvPriceTwo = tvPriceTwo;
        this.tvSale = tvSale;
        this.tvSc = tvSc;
        this.tvScore = tvScore;
        this.tvSellingPoint = tvSellingPoint;
        this.tvShopnick = tvShopnick;
        this.tvSignUp = tvSignUp;
        // The ProgressBar argument is stored into tvSignupRate like every other view, with nothing
        // to check that the types line up beyond the parameter's declared type.
        this.tvSignupRate = tvSignupRate;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.tvWelfareCommission = tvWelfareCommission;
        this.tvWelfareCommissionBaozhang = tvWelfareCommissionBaozhang;
        this.tvWelfareCoupon = tvWelfareCoupon;
        this.tvWelfareDuofa = tvWelfareDuofa;
        this.tvWelfareMianfei = tvWelfareMianfei;
        this.tvWelfareReduction = tvWelfareReduction;
        this.tvWelfareZhengpin = tvWelfareZhengpin;
        this.vQushi = vQushi;
        this.vWhite = vWhite;
        this.viewNewpersonDiv = viewNewpersonDiv;
        this.yaoqiu = yaoqiu;
    }
    /**
     * Left to the subclass, which decides how the new value reaches mViewModel and whether a
     * rebind follows.
     */
    public abstract void setViewModel(@Nullable GoodsDetailPlayTogetherViewModel viewModel);
    @Nullable
    public GoodsDetailPlayTogetherViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityGoodsDatailTogetherPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsDatailTogetherPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates this binding's layout id with the given parent, attach flag and component, and
        // returns the binding that DataBindingUtil builds for it.
        return (ActivityGoodsDatailTogetherPlayBinding)android.databinding.DataBindingUtil.<ActivityGoodsDatailTogetherPlayBinding>inflate(inflater, com.lorvavan.goumee.R.layout.activity_goods_datail_together_play, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsDatailTogetherPlayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached, and the caller must attach
        // getRoot() itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsDatailTogetherPlayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the result is never attached to anything here.
        return (ActivityGoodsDatailTogetherPlayBinding)android.databinding.DataBindingUtil.<ActivityGoodsDatailTogetherPlayBinding>inflate(inflater, com.lorvavan.goumee.R.layout.activity_goods_datail_together_play, null, false, bindingComponent);
    }
    public static ActivityGoodsDatailTogetherPlayBinding bind(@NonNull android.view.View view) {
        // For a view that was already inflated, so nothing new is inflated. The default component
        // is used.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGoodsDatailTogetherPlayBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to the inherited static bind with this layout id. The view passed in should be
        // the root of that layout so its views can be found.
        return (ActivityGoodsDatailTogetherPlayBinding)bind(bindingComponent, view, com.lorvavan.goumee.R.layout.activity_goods_datail_together_play);
    }
}
