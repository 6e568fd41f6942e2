/*
 * Exposes the views of the fragment_my layout as public final fields and holds the MyViewModel
 * variable for that layout. Callers get an instance from the static inflate overloads, which
 * inflate R.layout.fragment_my, or from bind, which wraps a view already built from that layout.
 * Both paths go through DataBindingUtil, which creates the concrete subclass, and that subclass
 * passes each view into the constructor here. setViewModel is left to the subclass, while
 * getViewModel reads the shared mViewModel field.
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
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llAch;

  @NonNull
  public final TextView payDay;

  @NonNull
  public final TextView payMonth;

  @NonNull
  public final TextView payNumDay;

  @NonNull
  public final TextView payNumMonth;

  @NonNull
  public final RecyclerView rvHelp;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCashWithdrawal;

  @NonNull
  public final TextView tvCollent;

  @NonNull
  public final TextView tvLoginout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPid;

  @Bindable
  protected MyViewModel mViewModel;

  /**
   * Assigns the 16 views in the same name-sorted order as the fields. A subclass that passes them
   * in another order would put the wrong widgets into same-typed fields without any compile error.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentMyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView balance, ImageView ivHead, LinearLayout llAch, TextView payDay, TextView payMonth,
      TextView payNumDay, TextView payNumMonth, RecyclerView rvHelp, TextView total,
      TextView totalNum, TextView tvBalance, TextView tvCashWithdrawal, TextView tvCollent,
      TextView tvLoginout, TextView tvPhone, TextView tvPid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.ivHead = ivHead;
    this.llAch = llAch;
    this.payDay = payDay;
    this.payMonth = payMonth;
    this.payNumDay = payNumDay;
    this.payNumMonth = payNumMonth;
    this.rvHelp = rvHelp;
    this.total = total;
    this.totalNum = totalNum;
    this.tvBalance = tvBalance;
    this.tvCashWithdrawal = tvCashWithdrawal;
    this.tvCollent = tvCollent;
    this.tvLoginout = tvLoginout;
    this.tvPhone = tvPhone;
    this.tvPid = tvPid;
  }

  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root at once; with false, root only
   * supplies layout parameters. The default component is passed on, and it may be null.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_my, using the default component.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view really comes from fragment_my, since the layout id is passed along
   * for the lookup.
   */
  public static FragmentMyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
