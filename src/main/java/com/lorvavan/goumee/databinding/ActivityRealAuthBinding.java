/*
 * Holds direct references to the five views of the activity_real_auth layout and an optional
 * AuthViewModel. It also offers static factories that either inflate that layout or attach to a
 * view that is already inflated. Each inflate or bind overload that takes no component fetches
 * DataBindingUtil's default component and forwards to the overload that does. The concrete
 * subclass fills the final view fields through the protected constructor and supplies
 * setViewModel.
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
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.authentication.viewmodel.AuthViewModel;

public abstract class ActivityRealAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankNum;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final EditText tvOpeningBank;

  @NonNull
  public final TextView tvSure;

  /**
   * Written only through the subclass's setViewModel. It stays null until one is set, and
   * getViewModel returns it as is.
   */
  @Bindable
  protected AuthViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * stored unchanged in the matching final field, so the caller must pass views in this parameter
   * order.
   */
  protected ActivityRealAuthBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView bankNum, RecyclerView recycler, TextView tvBankName,
      EditText tvOpeningBank, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankNum = bankNum;
    this.recycler = recycler;
    this.tvBankName = tvBankName;
    this.tvOpeningBank = tvOpeningBank;
    this.tvSure = tvSure;
  }

  public abstract void setViewModel(@Nullable AuthViewModel viewModel);

  @Nullable
  public AuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRealAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Pass a null component only when no custom binding adapters are needed. The cast succeeds
    // because DataBindingUtil returns the binding registered for activity_real_auth.
    return ((ActivityRealAuthBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_real_auth, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityRealAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the inflated layout gets no parent and is returned
    // unattached.
    return ((ActivityRealAuthBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_real_auth, null, false, component));
  }

  public static ActivityRealAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRealAuthBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses the protected static ViewDataBinding.bind to build the binding over an existing view
    // tree for activity_real_auth.
    return (ActivityRealAuthBinding)bind(component, view, R.layout.activity_real_auth);
  }
}
