/*
 * Gives typed access to the fragment_play_together_goodslist_new layout, which holds a TabLayout
 * and a ViewPager. It also holds a PlayTogetherViewModel that subclasses store and getViewModel
 * returns. Each inflate overload passes this layout id to DataBindingUtil.inflate, and each bind
 * overload passes it to the base-class bind. The two overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel;

public abstract class FragmentPlayTogetherGoodslistNewBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until a subclass's setViewModel runs.
   */
  @Bindable
  protected PlayTogetherViewModel mViewModel;

  /**
   * Stores the two views that the subclass cast from its slot array. Both fields are final and set
   * only here.
   */
  protected FragmentPlayTogetherGoodslistNewBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable PlayTogetherViewModel viewModel);

  @Nullable
  public PlayTogetherViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root is used only to produce layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentPlayTogetherGoodslistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast depends on DataBindingUtil returning the binding registered for
   * fragment_play_together_goodslist_new.
   */
  @NonNull
  public static FragmentPlayTogetherGoodslistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPlayTogetherGoodslistNewBinding)DataBindingUtil.<FragmentPlayTogetherGoodslistNewBinding>inflate(inflater, R.layout.fragment_play_together_goodslist_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayTogetherGoodslistNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result is a standalone view tree that the caller still
   * has to place.
   */
  @NonNull
  public static FragmentPlayTogetherGoodslistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPlayTogetherGoodslistNewBinding)DataBindingUtil.<FragmentPlayTogetherGoodslistNewBinding>inflate(inflater, R.layout.fragment_play_together_goodslist_new, null, false, bindingComponent);
  }

  public static FragmentPlayTogetherGoodslistNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from this layout and casts the returned binding.
   */
  public static FragmentPlayTogetherGoodslistNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPlayTogetherGoodslistNewBinding)bind(bindingComponent, view, R.layout.fragment_play_together_goodslist_new);
  }
}
