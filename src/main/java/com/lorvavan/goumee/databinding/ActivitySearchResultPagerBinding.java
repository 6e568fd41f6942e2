/*
 * Gives typed access to the views of the activity_search_result_pager layout, among them an
 * XRecycleView list, an EmptyView and several sort and filter controls, and holds the page's
 * SearchResultViewModel. Callers obtain an instance with the static inflate or bind methods, which
 * go through DataBindingUtil. DataBindingUtil creates the binding registered for this layout, and
 * that binding passes the seventeen views to the protected constructor. Here searchEt is a
 * TextView, not an EditText. The model is written through the abstract setViewModel and read with
 * getViewModel.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.search.viewmodel.SearchResultViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Abstract, so the view wiring and model setter come from ActivitySearchResultPagerBindingImpl
 * while callers see only this type.
 */
public abstract class ActivitySearchResultPagerBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivClassicArrow;

  @NonNull
  public final RelativeLayout ivClearEt;

  @NonNull
  public final ImageView ivPriceArrow;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final XRecycleView recycler;

  @NonNull
  public final RelativeLayout rlClassification;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlPrice;

  /**
   * The top view of the layout. The subclass passes slot 0 here, so it is also the binding's root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView scaPrice;

  /**
   * Declared as a TextView in this layout, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView searchEt;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvNomal;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvScreen;

  /**
   * Null until setViewModel stores a model. Protected so the subclass can assign it.
   */
  @Bindable
  protected SearchResultViewModel mViewModel;

  /**
   * The view arguments arrive in field order and are stored as given. _localFieldCount is
   * forwarded to the base class.
   */
  protected ActivitySearchResultPagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, ImageView ivBackTop, ImageView ivClassicArrow,
      RelativeLayout ivClearEt, ImageView ivPriceArrow, LinearLayout llScreen, XRecycleView recycler,
      RelativeLayout rlClassification, RelativeLayout rlFinish, RelativeLayout rlPrice,
      LinearLayout rootLayout, TextView scaPrice, TextView searchEt, TextView tvCommission,
      TextView tvNomal, TextView tvSale, TextView tvScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBackTop = ivBackTop;
    this.ivClassicArrow = ivClassicArrow;
    this.ivClearEt = ivClearEt;
    this.ivPriceArrow = ivPriceArrow;
    this.llScreen = llScreen;
    this.recycler = recycler;
    this.rlClassification = rlClassification;
    this.rlFinish = rlFinish;
    this.rlPrice = rlPrice;
    this.rootLayout = rootLayout;
    this.scaPrice = scaPrice;
    this.searchEt = searchEt;
    this.tvCommission = tvCommission;
    this.tvNomal = tvNomal;
    this.tvSale = tvSale;
    this.tvScreen = tvScreen;
  }

  /**
   * Null is allowed and clears the stored model.
   */
  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @Nullable
  public SearchResultViewModel getViewModel() {
    // Returns the last model stored, or null.
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchResultPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchResultPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates R.layout.activity_search_result_pager and returns the binding
    // registered for it, hence the cast. With attachToRoot false, root only provides layout
    // parameters.
    return (ActivitySearchResultPagerBinding)DataBindingUtil.<ActivitySearchResultPagerBinding>inflate(inflater, R.layout.activity_search_result_pager, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySearchResultPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySearchResultPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With a null parent, the top view's XML layout_ attributes are ignored until the caller adds
    // it to a parent.
    return (ActivitySearchResultPagerBinding)DataBindingUtil.<ActivitySearchResultPagerBinding>inflate(inflater, R.layout.activity_search_result_pager, null, false, component);
  }
  public static ActivitySearchResultPagerBinding bind(@NonNull View view) {
    // For an existing view tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySearchResultPagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the base class which binding to create, so the view must have been
    // inflated from activity_search_result_pager.
    return (ActivitySearchResultPagerBinding)bind(component, view, R.layout.activity_search_result_pager);
  }
}
