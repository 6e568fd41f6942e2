/*
 * Exposes the views of the fragment_play_together_goodslist layout: a tab strip, a list, a header
 * row with a time label and two plain views, a back-to-top image and an empty-state view. It also
 * exposes a PlayTogetherViewModel slot. Every inflate overload ends in DataBindingUtil.inflate
 * with this layout, and both bind overloads end in the base-class bind with the same resource id.
 * The view fields are fixed at construction. The view model is stored by the subclass's
 * setViewModel and read by getViewModel.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel;
import com.lorvavan.goumee.widget.EmptyView;

public abstract class FragmentPlayTogetherGoodslistBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final XRecycleView recycler;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vCircle;

  @NonNull
  public final View vLine;

  /**
   * Stays null until a subclass setter stores a model; getViewModel returns whatever was stored
   * last.
   */
  @Bindable
  protected PlayTogetherViewModel mViewModel;

  /**
   * The subclass calls this with views it has already cast from its slot array. The parameters are
   * in alphabetical order, not slot order, so each argument must be matched to its field by name
   * and type.
   */
  protected FragmentPlayTogetherGoodslistBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, EmptyView emptyView, ImageView ivBackTop,
      XRecycleView recycler, RelativeLayout rlHead, TabLayout tabLayout, TextView tvTime,
      View vCircle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.ivBackTop = ivBackTop;
    this.recycler = recycler;
    this.rlHead = rlHead;
    this.tabLayout = tabLayout;
    this.tvTime = tvTime;
    this.vCircle = vCircle;
    this.vLine = vLine;
  }

  public abstract void setViewModel(@Nullable PlayTogetherViewModel viewModel);

  @Nullable
  public PlayTogetherViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Supplies DataBindingUtil's default component. The attachToRoot flag decides whether the
   * inflated view becomes a child of root or only takes its layout parameters.
   */
  @NonNull
  public static FragmentPlayTogetherGoodslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on DataBindingUtil returning the binding type registered for
   * fragment_play_together_goodslist.
   */
  @NonNull
  public static FragmentPlayTogetherGoodslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPlayTogetherGoodslistBinding)DataBindingUtil.<FragmentPlayTogetherGoodslistBinding>inflate(inflater, R.layout.fragment_play_together_goodslist, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayTogetherGoodslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentPlayTogetherGoodslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPlayTogetherGoodslistBinding)DataBindingUtil.<FragmentPlayTogetherGoodslistBinding>inflate(inflater, R.layout.fragment_play_together_goodslist, null, false, bindingComponent);
  }

  /**
   * Delegates with the default component, for a view already inflated from this layout.
   */
  public static FragmentPlayTogetherGoodslistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for a view tree built from fragment_play_together_goodslist,
   * then casts it to this type.
   */
  public static FragmentPlayTogetherGoodslistBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPlayTogetherGoodslistBinding)bind(bindingComponent, view, R.layout.fragment_play_together_goodslist);
  }
}
