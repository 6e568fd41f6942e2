/*
 * Typed binding for the activity_order_detail layout. It exposes one public final reference per
 * identified view in that layout (text views, images, plain views, linear and relative layouts and
 * a RecyclerView) and a bindable OrderViewModel slot. The protected constructor takes the
 * base-class arguments followed by every view reference and copies each into its field, so a
 * subclass must pass them in exactly the declared order. Instances come from the static inflate
 * overloads, which inflate R.layout.activity_order_detail through DataBindingUtil, or from bind,
 * which wraps a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default one.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * addressDiv, divDeliver and divSendBack are typed only as View, so callers get visibility and
   * layout calls but need a cast for anything widget-specific.
   */
  @NonNull
  public final View addressDiv;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final TextView bottomEdtiTime;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final View divDeliver;

  @NonNull
  public final View divSendBack;

  /**
   * The ImageView fields, like every view field here, are final and assigned once in the
   * constructor.
   */
  @NonNull
  public final ImageView ivBackGou;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final ImageView ivJiantou;

  /**
   * LinearLayout containers; setting one to GONE also hides every child inside it.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llChangeExp;

  /**
   * A support-library RecyclerView, not the XRecycleView used by the people-exclusive binding.
   * This class sets no adapter or layout manager, so the caller must supply both before items
   * appear.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView refuse;

  /**
   * RelativeLayout groups. Hiding a group hides its children too, so toggling a group's visibility
   * is enough to show or hide a whole block.
   */
  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBackAddress;

  @NonNull
  public final RelativeLayout rlBackUserinfo;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDeliver;

  @NonNull
  public final RelativeLayout rlExp;

  @NonNull
  public final RelativeLayout rlGoods;

  @NonNull
  public final RelativeLayout rlRefuse;

  @NonNull
  public final RelativeLayout rlSendBack;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RelativeLayout rlUserinfo;

  /**
   * status and tvStatus are two separate TextViews; writing to one leaves the other unchanged.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBackAddress;

  @NonNull
  public final TextView tvBackPhone;

  @NonNull
  public final TextView tvBackTips;

  @NonNull
  public final TextView tvBackUsername;

  @NonNull
  public final TextView tvDeliverExp;

  @NonNull
  public final TextView tvExp;

  /**
   * tvExp1 is a separate view from tvExp, so each must be set on its own.
   */
  @NonNull
  public final TextView tvExp1;

  @NonNull
  public final TextView tvExpDetail;

  @NonNull
  public final TextView tvExpNewInfo;

  @NonNull
  public final TextView tvExpNewTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpecs;

  /**
   * tvInfo1 to tvInfo6 are six separate fields rather than an array, so code that fills them has
   * to name each one, and a seventh would need a new field and a new constructor parameter.
   */
  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvInfo5;

  @NonNull
  public final TextView tvInfo6;

  @NonNull
  public final TextView tvPaiqi;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSendBackExp;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUsername;

  /**
   * Backing field for getViewModel; it changes only through the subclass's setViewModel.
   */
  @Bindable
  protected OrderViewModel mViewModel;

  /**
   * Parameters follow field declaration order, which is alphabetical by field name, from
   * addressDiv through tvUsername. Swapping two arguments of the same type, such as two TextViews,
   * still compiles but binds the wrong views.
   */
  protected ActivityOrderDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View addressDiv, TextView bottomBtn, TextView bottomEdtiTime,
      TextView clearBtn, View divDeliver, View divSendBack, ImageView ivBackGou, ImageView ivCar,
      ImageView ivGoods, ImageView ivGou, ImageView ivJiantou, LinearLayout llBack,
      LinearLayout llChangeExp, RecyclerView recycler, TextView refuse, RelativeLayout rlAddress,
      RelativeLayout rlBackAddress, RelativeLayout rlBackUserinfo, RelativeLayout rlBottom,
      RelativeLayout rlDeliver, RelativeLayout rlExp, RelativeLayout rlGoods,
      RelativeLayout rlRefuse, RelativeLayout rlSendBack, RelativeLayout rlStatus,
      RelativeLayout rlUserinfo, TextView status, TextView tvAddress, TextView tvBackAddress,
      TextView tvBackPhone, TextView tvBackTips, TextView tvBackUsername, TextView tvDeliverExp,
      TextView tvExp, TextView tvExp1, TextView tvExpDetail, TextView tvExpNewInfo,
      TextView tvExpNewTime, TextView tvGoodsName, TextView tvGoodsSpecs, TextView tvInfo1,
      TextView tvInfo2, TextView tvInfo3, TextView tvInfo4, TextView tvInfo5, TextView tvInfo6,
      TextView tvPaiqi, TextView tvPhone, TextView tvPrice, TextView tvRefuse,
      TextView tvSendBackExp, TextView tvStatus, TextView tvTime, TextView tvTotal,
      TextView tvUsername) {
    // The base class gets the component, root and observable-field count before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDiv = addressDiv;
    this.bottomBtn = bottomBtn;
    this.bottomEdtiTime = bottomEdtiTime;
    this.clearBtn = clearBtn;
    this.divDeliver = divDeliver;
    this.divSendBack = divSendBack;
    this.ivBackGou = ivBackGou;
    this.ivCar = ivCar;
    this.ivGoods = ivGoods;
    this.ivGou = ivGou;
    this.ivJiantou = ivJiantou;
    this.llBack = llBack;
    this.llChangeExp = llChangeExp;
    this.recycler = recycler;
    this.refuse = refuse;
    this.rlAddress = rlAddress;
    this.rlBackAddress = rlBackAddress;
    this.rlBackUserinfo = rlBackUserinfo;
    this.rlBottom = rlBottom;
    this.rlDeliver = rlDeliver;
    this.rlExp = rlExp;
    this.rlGoods = rlGoods;
    this.rlRefuse = rlRefuse;
    this.rlSendBack = rlSendBack;
    this.rlStatus = rlStatus;
    this.rlUserinfo = rlUserinfo;
    this.status = status;
    this.tvAddress = tvAddress;
    this.tvBackAddress = tvBackAddress;
    this.tvBackPhone = tvBackPhone;
    this.tvBackTips = tvBackTips;
    this.tvBackUsername = tvBackUsername;
    this.tvDeliverExp = tvDeliverExp;
    this.tvExp = tvExp;
    this.tvExp1 = tvExp1;
    this.tvExpDetail = tvExpDetail;
    this.tvExpNewInfo = tvExpNewInfo;
    this.tvExpNewTime = tvExpNewTime;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpecs = tvGoodsSpecs;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
    this.tvInfo5 = tvInfo5;
    this.tvInfo6 = tvInfo6;
    this.tvPaiqi = tvPaiqi;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvRefuse = tvRefuse;
    this.tvSendBackExp = tvSendBackExp;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvUsername = tvUsername;
  }

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

  @Nullable
  public OrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component, so it inflates the same layout as the four-argument
   * form.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view becomes a child of root.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller must attach getRoot() to a view tree itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding around an existing view; the view must come from activity_order_detail for
   * the cast to hold.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
