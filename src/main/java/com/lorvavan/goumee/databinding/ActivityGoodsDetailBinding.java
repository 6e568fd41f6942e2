/*
 * Gives typed, non-null handles to the views of the activity_goods_detail layout and carries the
 * goods-detail view model that the layout's expressions read. The static inflate methods build a
 * new view tree from that layout, and the bind methods wrap a tree that already exists; every one
 * of them ends in a data binding library call that creates the concrete binding, which is then
 * cast to this type. That binding passes each view it finds to the protected constructor, which
 * stores them once in final fields. A caller then hands a view model to setViewModel, which a
 * subclass implements, and reads it back with getViewModel.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailViewModel;
import com.lorvavan.goumee.widget.CircleImageView;

/**
 * Abstract base for the binding: it keeps the view references and the view model, while a subclass
 * supplies setViewModel and the binding work itself.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final View commissionIndicator;

  @NonNull
  public final RelativeLayout commissionInfo;

  @NonNull
  public final RelativeLayout couponInfo;

  @NonNull
  public final View divSelling;

  @NonNull
  public final TextView fuliDesc;

  @NonNull
  public final View goodsnameDiv;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a TextView, so it takes text, not an image drawable, despite its prefix.
   */
  @NonNull
  public final TextView ivBacks;

  @NonNull
  public final ImageView ivCommiss;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Also a TextView, like ivMoneys below; set text on it rather than an image.
   */
  @NonNull
  public final TextView ivMoney;

  @NonNull
  public final TextView ivMoneys;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivSale;

  /**
   * Uses the app's own CircleImageView widget, so any image API beyond ImageView's depends on that
   * class.
   */
  @NonNull
  public final CircleImageView ivShopLogo;

  @NonNull
  public final ImageView ivStatistics;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llCommission;

  @NonNull
  public final LinearLayout llKuranInfo;

  @NonNull
  public final LinearLayout llNewperson;

  @NonNull
  public final LinearLayout llPaiqi;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llQushi;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llShopScore;

  @NonNull
  public final LinearLayout llYaoqiu;

  @NonNull
  public final RelativeLayout lockInfo;

  @NonNull
  public final TextView lowerShelf;

  @NonNull
  public final View moneyPoint;

  @NonNull
  public final LinearLayout priceContent;

  @NonNull
  public final View priceIndicator;

  /**
   * The three RadioButton fields expose checked state as well as click handling, so callers can
   * read or toggle them directly.
   */
  @NonNull
  public final RadioButton rbCollect;

  @NonNull
  public final RadioButton rbHelp;

  @NonNull
  public final RadioButton rbYanzheng;

  @NonNull
  public final RelativeLayout reShopInfo;

  /**
   * The two RecyclerView fields need an adapter and layout manager set by the caller before they
   * show any rows; the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView requireTips;

  @NonNull
  public final RecyclerView requirementRecycler;

  @NonNull
  public final View requirmentDiv;

  @NonNull
  public final RelativeLayout rlGoodsPager;

  @NonNull
  public final RelativeLayout rlGoodsYouhuiInfo;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlMoneyPoint;

  @NonNull
  public final RelativeLayout rlNomorBack;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlSelling;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTopview;

  @NonNull
  public final LinearLayout rlWelfareCommission;

  @NonNull
  public final LinearLayout rlWelfareCommissionBaozhang;

  @NonNull
  public final LinearLayout rlWelfareCoupon;

  @NonNull
  public final LinearLayout rlWelfareDuofa;

  @NonNull
  public final LinearLayout rlWelfareMianfei;

  @NonNull
  public final LinearLayout rlWelfareReduction;

  @NonNull
  public final LinearLayout rlWelfareZhengpin;

  @NonNull
  public final RelativeLayout rlWhite;

  @NonNull
  public final View saleIndicator;

  /**
   * A scrollview is a ScrollView, so it allows a single direct child; content goes inside that
   * child layout.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final View topCoupon;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionInfo;

  @NonNull
  public final TextView tvCommissionTitle;

  @NonNull
  public final TextView tvCouponInfo;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDouyin;

  @NonNull
  public final TextView tvExtensionCommission;

  @NonNull
  public final TextView tvExtensionPrice;

  @NonNull
  public final TextView tvExtensionSale;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvImgPage;

  @NonNull
  public final TextView tvJoinShop;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvLockInfo;

  @NonNull
  public final TextView tvMoneyPoint;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvNewpersonStock;

  @NonNull
  public final TextView tvOlder;

  @NonNull
  public final TextView tvOlderPrice;

  @NonNull
  public final TextView tvPaiqi;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSellingPoint;

  @NonNull
  public final TextView tvShopnick;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelfareCommission;

  @NonNull
  public final TextView tvWelfareCommissionBaozhang;

  @NonNull
  public final TextView tvWelfareCoupon;

  @NonNull
  public final TextView tvWelfareDuofa;

  @NonNull
  public final TextView tvWelfareMianfei;

  @NonNull
  public final TextView tvWelfareReduction;

  @NonNull
  public final TextView tvWelfareZhengpin;

  @NonNull
  public final View vQushi;

  @NonNull
  public final View vWhite;

  @NonNull
  public final View viewNewpersonDiv;

  @NonNull
  public final View yaoqiu;

  @Bindable
  protected GoodsDetailViewModel mViewModel;

  /**
   * Gets every view in the fixed order of its parameters, so a caller that reorders them would
   * silently store views in the wrong fields when two neighbours share a type.
   */
  protected ActivityGoodsDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConvenientBanner banner, View commissionIndicator,
      RelativeLayout commissionInfo, RelativeLayout couponInfo, View divSelling,
      TextView fuliDesc, View goodsnameDiv, ImageView ivBack, TextView ivBacks,
      ImageView ivCommiss, ImageView ivFlag, TextView ivMoney, TextView ivMoneys,
      ImageView ivPrice, ImageView ivSale, CircleImageView ivShopLogo, ImageView ivStatistics,
      RelativeLayout llBottom, LinearLayout llCommission, LinearLayout llKuranInfo,
      LinearLayout llNewperson, LinearLayout llPaiqi, LinearLayout llPrice, LinearLayout llQushi,
      LinearLayout llSale, LinearLayout llShopScore, LinearLayout llYaoqiu,
      RelativeLayout lockInfo, TextView lowerShelf, View moneyPoint, LinearLayout priceContent,
      View priceIndicator, RadioButton rbCollect, RadioButton rbHelp, RadioButton rbYanzheng,
      RelativeLayout reShopInfo, RecyclerView recycler, TextView requireTips,
      RecyclerView requirementRecycler, View requirmentDiv, RelativeLayout rlGoodsPager,
      RelativeLayout rlGoodsYouhuiInfo, RelativeLayout rlInfo, RelativeLayout rlMoneyPoint,
      RelativeLayout rlNomorBack, RelativeLayout rlSecond, RelativeLayout rlSelling,
      RelativeLayout rlTitle, RelativeLayout rlTopview, LinearLayout rlWelfareCommission,
      LinearLayout rlWelfareCommissionBaozhang, LinearLayout rlWelfareCoupon,
      LinearLayout rlWelfareDuofa, LinearLayout rlWelfareMianfei,
      LinearLayout rlWelfareReduction, LinearLayout rlWelfareZhengpin, RelativeLayout rlWhite,
      View saleIndicator, ScrollView scrollview, View topCoupon, TextView tvBuy,
      TextView tvCommission, TextView tvCommissionInfo, TextView tvCommissionTitle,
      TextView tvCouponInfo, TextView tvCouponPrice, TextView tvDetail, TextView tvDouyin,
      TextView tvExtensionCommission, TextView tvExtensionPrice, TextView tvExtensionSale,
      TextView tvGoodsName, TextView tvImgPage, TextView tvJoinShop, TextView tvLock,
      TextView tvLockInfo, TextView tvMoneyPoint, TextView tvNew, TextView tvNewPrice,
      TextView tvNewpersonStock, TextView tvOlder, TextView tvOlderPrice, TextView tvPaiqi,
      TextView tvSale, TextView tvScore, TextView tvSellingPoint, TextView tvShopnick,
      TextView tvTitle, TextView tvWelfareCommission, TextView tvWelfareCommissionBaozhang,
      TextView tvWelfareCoupon, TextView tvWelfareDuofa, TextView tvWelfareMianfei,
      TextView tvWelfareReduction, TextView tvWelfareZhengpin, View vQushi, View vWhite,
      View viewNewpersonDiv, View yaoqiu) {
    // Java requires the super call first; it gives ViewDataBinding the component, the root view
    // and the count of local observable fields the binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    // Each following line copies one parameter into the final field of the same name; a final
    // field must be assigned exactly once here, so leaving out any of these lines would not
    // compile.
    this.banner = banner;
    this.commissionIndicator = commissionIndicator;
    this.commissionInfo = commissionInfo;
    this.couponInfo = couponInfo;
    this.divSelling = divSelling;
    this.fuliDesc = fuliDesc;
    this.goodsnameDiv = goodsnameDiv;
    this.ivBack = ivBack;
    this.ivBacks = ivBacks;
    this.ivCommiss = ivCommiss;
    this.ivFlag = ivFlag;
    this.ivMoney = ivMoney;
    this.ivMoneys = ivMoneys;
    this.ivPrice = ivPrice;
    this.ivSale = ivSale;
    this.ivShopLogo = ivShopLogo;
    this.ivStatistics = ivStatistics;
    this.llBottom = llBottom;
    this.llCommission = llCommission;
    this.llKuranInfo = llKuranInfo;
    this.llNewperson = llNewperson;
    this.llPaiqi = llPaiqi;
    this.llPrice = llPrice;
    this.llQushi = llQushi;
    this.llSale = llSale;
    this.llShopScore = llShopScore;
    this.llYaoqiu = llYaoqiu;
    this.lockInfo = lockInfo;
    this.lowerShelf = lowerShelf;
    this.moneyPoint = moneyPoint;
    this.priceContent = priceContent;
    this.priceIndicator = priceIndicator;
    this.rbCollect = rbCollect;
    this.rbHelp = rbHelp;
    this.rbYanzheng = rbYanzheng;
    this.reShopInfo = reShopInfo;
    this.recycler = recycler;
    this.requireTips = requireTips;
    this.requirementRecycler = requirementRecycler;
    this.requirmentDiv = requirmentDiv;
    this.rlGoodsPager = rlGoodsPager;
    this.rlGoodsYouhuiInfo = rlGoodsYouhuiInfo;
    this.rlInfo = rlInfo;
    this.rlMoneyPoint = rlMoneyPoint;
    this.rlNomorBack = rlNomorBack;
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
    this.tvBuy = tvBuy;
    this.tvCommission = tvCommission;
    this.tvCommissionInfo = tvCommissionInfo;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvCouponInfo = tvCouponInfo;
    this.tvCouponPrice = tvCouponPrice;
    this.tvDetail = tvDetail;
    this.tvDouyin = tvDouyin;
    this.tvExtensionCommission = tvExtensionCommission;
    this.tvExtensionPrice = tvExtensionPrice;
    this.tvExtensionSale = tvExtensionSale;
    this.tvGoodsName = tvGoodsName;
    this.tvImgPage = tvImgPage;
    this.tvJoinShop = tvJoinShop;
    this.tvLock = tvLock;
    this.tvLockInfo = tvLockInfo;
    this.tvMoneyPoint = tvMoneyPoint;
    this.tvNew = tvNew;
    this.tvNewPrice = tvNewPrice;
    this.tvNewpersonStock = tvNewpersonStock;
    this.tvOlder = tvOlder;
    this.tvOlderPrice = tvOlderPrice;
    this.tvPaiqi = tvPaiqi;
    this.tvSale = tvSale;
    this.tvScore = tvScore;
    this.tvSellingPoint = tvSellingPoint;
    this.tvShopnick = tvShopnick;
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
   * Abstract, so a subclass decides how the model is stored and how the layout is refreshed; null
   * is allowed, as the annotation states.
   */
  public abstract void setViewModel(@Nullable GoodsDetailViewModel viewModel);

  /**
   * Returns the stored model as is, which is null if none has been set yet.
   */
  @Nullable
  public GoodsDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless the app has set one through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the new view is added to root; with a null root,
   * LayoutInflater ignores attachToRoot and the view gets no layout params from a parent.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds as long as the binding for activity_goods_detail is this class or a subclass
    // of it; the component supplies any binding adapters declared as instance methods.
    return (ActivityGoodsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself, for example
   * with setContentView.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands on to the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null root and false, so the view is detached and its root layout params come only
    // from the XML, without a parent to resolve them.
    return (ActivityGoodsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  /**
   * For a view tree that is already inflated, such as one set as the activity content; the view
   * must be the root of activity_goods_detail.
   */
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoodsDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Calls ViewDataBinding's static bind with this layout's id so the library looks up the
    // binding for that layout, then casts the result to this class.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
