/*
 * Holds direct references to fourteen views of the activity_regist layout, plus an optional
 * LoginViewModel. Among the views are five EditTexts, four LinearLayouts and three TextViews. The
 * static inflate and bind overloads create the binding either by inflating activity_regist or by
 * attaching to an existing view. Each overload without a component forwards with DataBindingUtil's
 * default component. The concrete subclass fills the final fields through the protected
 * constructor and implements setViewModel, and getViewModel simply returns what that setter
 * stored.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.regist.viewmodel.LoginViewModel;

public abstract class ActivityRegistBinding extends ViewDataBinding {
  @NonNull
  public final TextView btDouyin;

  @NonNull
  public final TextView btTaobao;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View divTaobao;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPid;

  @NonNull
  public final EditText etTaobao;

  @NonNull
  public final EditText etTaobaoNick;

  @NonNull
  public final EditText etTaobaoPhone;

  /**
   * Declared as a RelativeLayout, so code that uses it gets layout and click methods, not image
   * methods.
   */
  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final LinearLayout llDouyin;

  @NonNull
  public final LinearLayout llDouyinTab;

  @NonNull
  public final LinearLayout llTaobao;

  @NonNull
  public final LinearLayout llTaobaoTab;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * The fourteen views arrive in this fixed parameter order, and each is stored unchanged. A
   * subclass that swaps two arguments of the same type would compile yet wire the wrong view.
   */
  protected ActivityRegistBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btDouyin, TextView btTaobao, View divTaobao, EditText etPhone,
      EditText etPid, EditText etTaobao, EditText etTaobaoNick, EditText etTaobaoPhone,
      RelativeLayout ivBack, LinearLayout llDouyin, LinearLayout llDouyinTab, LinearLayout llTaobao,
      LinearLayout llTaobaoTab, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDouyin = btDouyin;
    this.btTaobao = btTaobao;
    this.divTaobao = divTaobao;
    this.etPhone = etPhone;
    this.etPid = etPid;
    this.etTaobao = etTaobao;
    this.etTaobaoNick = etTaobaoNick;
    this.etTaobaoPhone = etTaobaoPhone;
    this.ivBack = ivBack;
    this.llDouyin = llDouyin;
    this.llDouyinTab = llDouyinTab;
    this.llTaobao = llTaobao;
    this.llTaobaoTab = llTaobaoTab;
    this.tvSubmit = tvSubmit;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding registered for activity_regist.
    return ((ActivityRegistBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_regist, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the inflated layout is returned unattached.
    return ((ActivityRegistBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_regist, null, false, component));
  }

  public static ActivityRegistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegistBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated activity_regist tree through the protected static
    // ViewDataBinding.bind.
    return (ActivityRegistBinding)bind(component, view, R.layout.activity_regist);
  }
}
