/*
 * Gives typed access to the views of the activity_screen_popwindow layout and holds the
 * GoodsDetailViewModel bound to it. Callers get an instance only through the static inflate or
 * bind methods. These go through DataBindingUtil, which builds the binding class registered for
 * that layout, and that class passes each view to the protected constructor. The model is written
 * through the abstract setViewModel and read through getViewModel. Each overload without a
 * DataBindingComponent fills in DataBindingUtil's default component and then delegates to the
 * overload that takes one.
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

/**
 * Abstract, so the view lookup and the model setter come from a subclass such as
 * ActivityScreenPopwindowBindingImpl, while callers depend only on this type.
 */
public abstract class ActivityScreenPopwindowBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCommission;

  @NonNull
  public final RelativeLayout funtions;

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
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlNewPerson;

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

  @NonNull
  public final View vClose;

  @Bindable
  protected GoodsDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The view arguments
   * come in field order and are stored unchanged.
   */
  protected ActivityScreenPopwindowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etCommission, RelativeLayout funtions, EditText hightPrice,
      ImageView ivTag, LinearLayout llPrice, LinearLayout llProfit, EditText lowPrice,
      TextView price, TextView profit, TextView reset, RelativeLayout rlBottom,
      RelativeLayout rlContent, RelativeLayout rlNewPerson, RecyclerView rvPrice,
      RecyclerView rvProfit, TextView tvContent, TextView tvServer, TextView tvSure, View vClose) {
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
    this.rlContent = rlContent;
    this.rlNewPerson = rlNewPerson;
    this.rvPrice = rvPrice;
    this.rvProfit = rvProfit;
    this.tvContent = tvContent;
    this.tvServer = tvServer;
    this.tvSure = tvSure;
    this.vClose = vClose;
  }

  /**
   * The subclass decides what setting the model does. Null is accepted and clears the stored
   * model.
   */
  public abstract void setViewModel(@Nullable GoodsDetailViewModel viewModel);

  @Nullable
  public GoodsDetailViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static ActivityScreenPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityScreenPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates R.layout.activity_screen_popwindow into root and returns the
    // binding made for that layout, hence the cast. With attachToRoot false, root only supplies
    // layout parameters.
    return (ActivityScreenPopwindowBinding)DataBindingUtil.<ActivityScreenPopwindowBinding>inflate(inflater, R.layout.activity_screen_popwindow, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityScreenPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityScreenPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflating with a null parent and attachToRoot false means the XML layout_ attributes of the
    // top view are not applied until the caller adds the returned root to a parent.
    return (ActivityScreenPopwindowBinding)DataBindingUtil.<ActivityScreenPopwindowBinding>inflate(inflater, R.layout.activity_screen_popwindow, null, false, component);
  }
  /**
   * For a view tree that already exists. Uses the default component.
   */
  public static ActivityScreenPopwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityScreenPopwindowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the base class which binding to create for the existing view, so the
    // view must come from activity_screen_popwindow.
    return (ActivityScreenPopwindowBinding)bind(component, view, R.layout.activity_screen_popwindow);
  }
}
