/*
 * Typed binding for the activity_new_people_exclusive layout. It holds references to that layout's
 * EmptyView, back-to-top ImageView and XRecycleView, plus a bindable SecondSubViewModel slot.
 * Callers get an instance either from a static inflate overload, which inflates
 * R.layout.activity_new_people_exclusive through DataBindingUtil, or from bind, which wraps a view
 * already inflated from that layout. Every overload that takes no component falls back to
 * DataBindingUtil's default component. The concrete subclass fills the view fields through the
 * protected constructor and implements setViewModel.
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

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.viewmodel.SecondSubViewModel;
import com.lorvavan.goumee.widget.EmptyView;

public abstract class ActivityNewPeopleExclusiveBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view array that the subclass maps, and final, so it
   * points at the same view for the binding's whole life.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final XRecycleView recycler;

  /**
   * Backing field for getViewModel; the abstract setViewModel is what writes it, so a subclass
   * that skipped the assignment would leave getViewModel returning null.
   */
  @Bindable
  protected SecondSubViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the concrete
   * subclass passes 0.
   */
  protected ActivityNewPeopleExclusiveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, ImageView ivBackTop, XRecycleView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBackTop = ivBackTop;
    this.recycler = recycler;
  }

  public abstract void setViewModel(@Nullable SecondSubViewModel viewModel);

  @Nullable
  public SecondSubViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with the default component, so both paths inflate the
   * same layout resource.
   */
  @NonNull
  public static ActivityNewPeopleExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated view is added to root as a child.
   */
  @NonNull
  public static ActivityNewPeopleExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityNewPeopleExclusiveBinding>inflate(inflater, R.layout.activity_new_people_exclusive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPeopleExclusiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static ActivityNewPeopleExclusiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityNewPeopleExclusiveBinding>inflate(inflater, R.layout.activity_new_people_exclusive, null, false, component);
  }

  public static ActivityNewPeopleExclusiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does not inflate anything; the view must already come from activity_new_people_exclusive, and
   * the cast assumes the base bind returns this type for that layout id.
   */
  public static ActivityNewPeopleExclusiveBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityNewPeopleExclusiveBinding)bind(component, view, R.layout.activity_new_people_exclusive);
  }
}
