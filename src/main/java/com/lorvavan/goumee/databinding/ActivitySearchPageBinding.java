/*
 * Gives typed access to the views of the activity_search_page layout, including the custom
 * HistorySearchLayout, and holds a BasicViewModel for it. The static inflate and bind methods
 * obtain an instance through DataBindingUtil, which returns the binding class tied to that layout.
 * That class passes the seven views to the protected constructor. The model is set through the
 * abstract setViewModel and read back through getViewModel.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.widget.HistorySearchLayout;

/**
 * Callers depend on this abstract type; ActivitySearchPageBindingImpl supplies the views and the
 * model setter.
 */
public abstract class ActivitySearchPageBinding extends ViewDataBinding {
  /**
   * Like the other view fields, final and set once from the matching slot found by the subclass.
   */
  @NonNull
  public final HistorySearchLayout historySearchLayout;

  @NonNull
  public final ImageView imgDeleteHistorySearch;

  @NonNull
  public final RelativeLayout ivClearEt;

  @NonNull
  public final RelativeLayout layoutHistory;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView tvOrderSearchHistory;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected BasicViewModel mViewModel;

  /**
   * The view arguments come in field order and are copied straight into the final fields.
   * _localFieldCount goes to the base class unchanged.
   */
  protected ActivitySearchPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HistorySearchLayout historySearchLayout, ImageView imgDeleteHistorySearch,
      RelativeLayout ivClearEt, RelativeLayout layoutHistory, RelativeLayout rlFinish,
      EditText searchEt, TextView tvOrderSearchHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historySearchLayout = historySearchLayout;
    this.imgDeleteHistorySearch = imgDeleteHistorySearch;
    this.ivClearEt = ivClearEt;
    this.layoutHistory = layoutHistory;
    this.rlFinish = rlFinish;
    this.searchEt = searchEt;
    this.tvOrderSearchHistory = tvOrderSearchHistory;
  }

  /**
   * Null is accepted and clears the stored model.
   */
  public abstract void setViewModel(@Nullable BasicViewModel viewModel);

  @Nullable
  public BasicViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates R.layout.activity_search_page into root when attachToRoot is true. The cast relies
    // on DataBindingUtil returning the binding registered for this layout.
    return (ActivitySearchPageBinding)DataBindingUtil.<ActivitySearchPageBinding>inflate(inflater, R.layout.activity_search_page, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Uses no parent, so the top view's XML layout_ attributes take effect only once the caller
    // attaches it.
    return (ActivitySearchPageBinding)DataBindingUtil.<ActivitySearchPageBinding>inflate(inflater, R.layout.activity_search_page, null, false, component);
  }
  public static ActivitySearchPageBinding bind(@NonNull View view) {
    // Binds an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySearchPageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects which binding the base class builds for the view, so the view must
    // come from activity_search_page.
    return (ActivitySearchPageBinding)bind(component, view, R.layout.activity_search_page);
  }
}
