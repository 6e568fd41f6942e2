/*
 * Typed binding for the activity_new_regist layout. It exposes no view fields, only a bindable
 * LoginViewModel slot, so callers reach views through getRoot(). Instances come from a static
 * inflate overload, which inflates R.layout.activity_new_regist through DataBindingUtil, or from
 * bind, which wraps a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default one, and the concrete subclass implements setViewModel.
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

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.regist.viewmodel.LoginViewModel;

public abstract class ActivityNewRegistBinding extends ViewDataBinding {
  /**
   * Backing field for getViewModel; only the subclass's setViewModel writes it.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * With no view parameters, the layout has no views exposed as fields here.
   */
  protected ActivityNewRegistBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same resource as the four-argument overload, with the default component filled in.
   */
  @NonNull
  public static ActivityNewRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityNewRegistBinding>inflate(inflater, R.layout.activity_new_regist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and unattached; the caller must place getRoot() into a view tree.
   */
  @NonNull
  public static ActivityNewRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityNewRegistBinding>inflate(inflater, R.layout.activity_new_regist, null, false, component);
  }

  public static ActivityNewRegistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_new_regist, or the cast of the base bind result does not
   * hold.
   */
  public static ActivityNewRegistBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityNewRegistBinding)bind(component, view, R.layout.activity_new_regist);
  }
}
