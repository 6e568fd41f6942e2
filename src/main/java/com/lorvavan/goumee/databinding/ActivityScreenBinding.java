/*
 * Holds direct references to eighteen views of the activity_screen layout, plus an optional
 * GoodsDetailViewModel. Among the views are three EditTexts, two RecyclerViews and six TextViews.
 * The static factories either inflate activity_screen or attach to an existing view of it. Each
 * overload without a component forwards with DataBindingUtil's default component. The concrete
 * subclass fills every final field through the protected constructor and implements setViewModel,
 * while getViewModel returns whatever that setter stored.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailViewModel;

public abstract class ActivityScreenBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCommission;

  /**
   * The subclass assigns the layout's root view here (slot 0), so this field is the whole screen's
   * container.
   */
  @NonNull
  public final RelativeLayout funtions;

  /**
   * Together with lowPrice, this is one of the two price EditTexts the layout exposes.
   */
  @NonNull
  public final EditText hightPrice;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final EditText lowPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView profit;

  @NonNull
  public final TextView reset;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlNewPerson;

  /**
   * rvPrice and rvProfit arrive with no adapter or layout manager set here, so callers must attach
   * both before items can show.
   */
  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final RecyclerView rvProfit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as a plain View, so only View methods apply.
   */
  @NonNull
  public final View vClose;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected GoodsDetailViewModel mViewModel;

  /**
   * Eighteen views come in this fixed order and are stored unchanged. Several share a type (five
   * RelativeLayout, TextView and EditText runs), so a swapped argument would still compile.
   */
  protected ActivityScreenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etCommission, RelativeLayout funtions, EditText hightPrice,
      ImageView ivTag, LinearLayout llPrice, LinearLayout llProfit, EditText lowPrice,
      TextView price, TextView profit, TextView reset, RelativeLayout rlBottom,
      RelativeLayout rlNewPerson, RecyclerView rvPrice, RecyclerView rvProfit, TextView tvContent,
      TextView tvServer, TextView tvSure, View vClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCommission = etCommission;
    this.funtions = funtions;
    this.hightPrice = hightPrice;
    this.ivTag = ivTag;
    this.llPrice = llPrice;
    this.llProfit = llProfit;
    this.lowPrice = lowPrice;
    this.price = price;
    this.profit = profit;
    this.reset = reset;
    this.rlBottom = rlBottom;
    this.rlNewPerson = rlNewPerson;
    this.rvPrice = rvPrice;
    this.rvProfit = rvProfit;
    this.tvContent = tvContent;
    this.tvServer = tvServer;
    this.tvSure = tvSure;
    this.vClose = vClose;
  }

  public abstract void setViewModel(@Nullable GoodsDetailViewModel viewModel);

  @Nullable
  public GoodsDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding registered for activity_screen.
    return ((ActivityScreenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_screen, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the inflated layout is returned unattached.
    return ((ActivityScreenBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_screen, null, false, component));
  }

  public static ActivityScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScreenBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing activity_screen tree through the protected static ViewDataBinding.bind.
    return (ActivityScreenBinding)bind(component, view, R.layout.activity_screen);
  }
}
