/*
 * Exposes the 55 views of the fragment_my_new layout as public final fields, together with a
 * MyViewModel variable for that layout. Instances come from the static inflate overloads, which
 * inflate R.layout.fragment_my_new, or from bind, which wraps a view already built from that
 * layout. DataBindingUtil creates the concrete subclass, and that subclass passes every view into
 * the constructor here. Writing the view model is left to the subclass through setViewModel, and
 * getViewModel reads the shared mViewModel field. Many field names match FragmentMyBinding's, but
 * they belong to a separate layout, and ivHead here is a CircleImageView rather than an ImageView.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.lorvavan.goumee.widget.CircleImageView;

public abstract class FragmentMyNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView allBrand;

  @NonNull
  public final TextView allOrder;

  @NonNull
  public final TextView allScheduling;

  @NonNull
  public final ImageView ivEquity;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llAch;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llScheduling;

  @NonNull
  public final TextView payDay;

  @NonNull
  public final TextView payMonth;

  @NonNull
  public final TextView payNumDay;

  @NonNull
  public final TextView payNumMonth;

  @NonNull
  public final RelativeLayout rlApplying;

  @NonNull
  public final RelativeLayout rlBeApply;

  @NonNull
  public final RelativeLayout rlBeLive;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlDisplay;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlOver;

  @NonNull
  public final RecyclerView rvHelp;

  /**
   * A plain View, so only generic View calls such as visibility or layout parameters apply to it.
   */
  @NonNull
  public final View statusBarHight;

  /**
   * Any refresh listener or refreshing state has to be set through this reference, because nothing
   * in this class touches it.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView tvApplying;

  @NonNull
  public final TextView tvApplyingNum;

  @NonNull
  public final TextView tvAudited;

  @NonNull
  public final TextView tvAuditedNum;

  @NonNull
  public final TextView tvBeApplyCommission;

  @NonNull
  public final TextView tvBeLive;

  @NonNull
  public final TextView tvBeapplyNum;

  @NonNull
  public final TextView tvBrandAudited;

  @NonNull
  public final TextView tvBrandAuditedNum;

  @NonNull
  public final TextView tvBrandCancel;

  @NonNull
  public final TextView tvBrandPass;

  @NonNull
  public final TextView tvBrandUnpass;

  @NonNull
  public final TextView tvCollent;

  @NonNull
  public final TextView tvDyUid;

  @NonNull
  public final TextView tvLiveNum;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvOverNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPid;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvReceivedNum;

  @NonNull
  public final TextView tvSendBack;

  @NonNull
  public final TextView tvSendBackNum;

  /**
   * Typed as RelativeLayout despite the tv prefix, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final RelativeLayout tvServer;

  @NonNull
  public final TextView tvShipped;

  @NonNull
  public final TextView tvShippedNum;

  /**
   * Typed as ImageView despite the tv prefix, so it takes an image, not text.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final TextView tvUnpassNum;

  @NonNull
  public final TextView yeji;

  @Bindable
  protected MyViewModel mViewModel;

  /**
   * Takes the 55 views in the same case-sensitive name order as the fields. For example,
   * tvBeApplyCommission comes before tvBeLive, which comes before tvBeapplyNum, because uppercase
   * letters sort before lowercase ones. A subclass passing them in another order would put the
   * wrong widgets into same-typed fields without a compile error, since most of them are TextView.
   */
  protected FragmentMyNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView allBrand, TextView allOrder, TextView allScheduling,
      ImageView ivEquity, CircleImageView ivHead, ImageView ivSetting, LinearLayout llAch,
      LinearLayout llBrand, LinearLayout llOrder, LinearLayout llScheduling, TextView payDay,
      TextView payMonth, TextView payNumDay, TextView payNumMonth, RelativeLayout rlApplying,
      RelativeLayout rlBeApply, RelativeLayout rlBeLive, RelativeLayout rlCollect,
      RelativeLayout rlDisplay, RelativeLayout rlHead, RelativeLayout rlOver,
      RecyclerView rvHelp, View statusBarHight, SwipeRefreshLayout swiperefreshlayout,
      TextView total, TextView totalNum, TextView tvApplying, TextView tvApplyingNum,
      TextView tvAudited, TextView tvAuditedNum, TextView tvBeApplyCommission, TextView tvBeLive,
      TextView tvBeapplyNum, TextView tvBrandAudited, TextView tvBrandAuditedNum,
      TextView tvBrandCancel, TextView tvBrandPass, TextView tvBrandUnpass, TextView tvCollent,
      TextView tvDyUid, TextView tvLiveNum, TextView tvOver, TextView tvOverNum, TextView tvPhone,
      TextView tvPid, TextView tvReceived, TextView tvReceivedNum, TextView tvSendBack,
      TextView tvSendBackNum, RelativeLayout tvServer, TextView tvShipped, TextView tvShippedNum,
      ImageView tvTitle, TextView tvUnpassNum, TextView yeji) {
    // Hands the component, root and observable-field count to ViewDataBinding first, because Java
    // requires the super call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.allBrand = allBrand;
    this.allOrder = allOrder;
    this.allScheduling = allScheduling;
    this.ivEquity = ivEquity;
    this.ivHead = ivHead;
    this.ivSetting = ivSetting;
    this.llAch = llAch;
    this.llBrand = llBrand;
    this.llOrder = llOrder;
    this.llScheduling = llScheduling;
    this.payDay = payDay;
    this.payMonth = payMonth;
    this.payNumDay = payNumDay;
    this.payNumMonth = payNumMonth;
    this.rlApplying = rlApplying;
    this.rlBeApply = rlBeApply;
    this.rlBeLive = rlBeLive;
    this.rlCollect = rlCollect;
    this.rlDisplay = rlDisplay;
    this.rlHead = rlHead;
    this.rlOver = rlOver;
    this.rvHelp = rvHelp;
    this.statusBarHight = statusBarHight;
    this.swiperefreshlayout = swiperefreshlayout;
    this.total = total;
    this.totalNum = totalNum;
    this.tvApplying = tvApplying;
    this.tvApplyingNum = tvApplyingNum;
    this.tvAudited = tvAudited;
    this.tvAuditedNum = tvAuditedNum;
    this.tvBeApplyCommission = tvBeApplyCommission;
    this.tvBeLive = tvBeLive;
    this.tvBeapplyNum = tvBeapplyNum;
    this.tvBrandAudited = tvBrandAudited;
    this.tvBrandAuditedNum = tvBrandAuditedNum;
    this.tvBrandCancel = tvBrandCancel;
    this.tvBrandPass = tvBrandPass;
    this.tvBrandUnpass = tvBrandUnpass;
    this.tvCollent = tvCollent;
    this.tvDyUid = tvDyUid;
    this.tvLiveNum = tvLiveNum;
    this.tvOver = tvOver;
    this.tvOverNum = tvOverNum;
    this.tvPhone = tvPhone;
    this.tvPid = tvPid;
    this.tvReceived = tvReceived;
    this.tvReceivedNum = tvReceivedNum;
    this.tvSendBack = tvSendBack;
    this.tvSendBackNum = tvSendBackNum;
    this.tvServer = tvServer;
    this.tvShipped = tvShipped;
    this.tvShippedNum = tvShippedNum;
    this.tvTitle = tvTitle;
    this.tvUnpassNum = tvUnpassNum;
    this.yeji = yeji;
  }

  /**
   * Implemented by the concrete subclass, which decides whether storing the model also schedules a
   * rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  /**
   * Returns whatever the subclass last stored, or null if setViewModel has not been called.
   */
  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root immediately; with false, root
   * only supplies layout parameters. The default component is passed through and may be null.
   */
  @NonNull
  public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generic type argument makes DataBindingUtil return the binding already typed, so no cast
   * is needed here, unlike bind below.
   */
  @NonNull
  public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMyNewBinding>inflate(inflater, R.layout.fragment_my_new, root, attachToRoot, component);
  }

  /**
   * Shortcut with no parent, no attach and the default component.
   */
  @NonNull
  public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view has no container layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentMyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMyNewBinding>inflate(inflater, R.layout.fragment_my_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my_new, using the default component.
   */
  public static FragmentMyNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id with the view so the matching binding class is chosen. The cast assumes
   * the view was built from fragment_my_new.
   */
  public static FragmentMyNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentMyNewBinding)bind(component, view, R.layout.fragment_my_new);
  }
}
