/*
 * Holds typed references to every identified view in the fragment_secondsub layout. These include
 * a list, an empty-state view, a back-to-top image, two arrow images inside two relative layouts,
 * two linear layouts and five text views. It also holds a SecondSubViewModel slot. The static
 * inflate overloads all resolve to DataBindingUtil.inflate with fragment_secondsub, and the bind
 * overloads resolve to the base-class bind with the same id. A subclass fills the final view
 * fields once in its constructor. setViewModel, left abstract here, writes the model that
 * getViewModel returns.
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
import com.lorvavan.goumee.ui.home.viewmodel.SecondSubViewModel;
import com.lorvavan.goumee.widget.EmptyView;

public abstract class FragmentSecondsubBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout funtions;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivClassicArrow;

  @NonNull
  public final ImageView ivPriceArrow;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final XRecycleView recycler;

  @NonNull
  public final RelativeLayout rlClassification;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView scaPrice;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvNomal;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvScreen;

  /**
   * The abstract setter writes this field in the subclass; it reads as null before that.
   */
  @Bindable
  protected SecondSubViewModel mViewModel;

  /**
   * The fourteen view parameters are in alphabetical field order. A subclass must pass each cast
   * view in that position, because a view passed in the wrong position is assigned to the wrong
   * field. The local field count is forwarded to the base class unchanged.
   */
  protected FragmentSecondsubBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, LinearLayout funtions, ImageView ivBackTop,
      ImageView ivClassicArrow, ImageView ivPriceArrow, LinearLayout llScreen,
      XRecycleView recycler, RelativeLayout rlClassification, RelativeLayout rlPrice,
      TextView scaPrice, TextView tvCommission, TextView tvNomal, TextView tvSale,
      TextView tvScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.funtions = funtions;
    this.ivBackTop = ivBackTop;
    this.ivClassicArrow = ivClassicArrow;
    this.ivPriceArrow = ivPriceArrow;
    this.llScreen = llScreen;
    this.recycler = recycler;
    this.rlClassification = rlClassification;
    this.rlPrice = rlPrice;
    this.scaPrice = scaPrice;
    this.tvCommission = tvCommission;
    this.tvNomal = tvNomal;
    this.tvSale = tvSale;
    this.tvScreen = tvScreen;
  }

  public abstract void setViewModel(@Nullable SecondSubViewModel viewModel);

  @Nullable
  public SecondSubViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil's default component. With attachToRoot true, the view is added to
   * root; otherwise root only shapes its layout parameters.
   */
  @NonNull
  public static FragmentSecondsubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on DataBindingUtil producing the binding class registered for
   * fragment_secondsub.
   */
  @NonNull
  public static FragmentSecondsubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentSecondsubBinding)DataBindingUtil.<FragmentSecondsubBinding>inflate(inflater, R.layout.fragment_secondsub, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSecondsubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters from a container are not
   * applied.
   */
  @NonNull
  public static FragmentSecondsubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentSecondsubBinding)DataBindingUtil.<FragmentSecondsubBinding>inflate(inflater, R.layout.fragment_secondsub, null, false, bindingComponent);
  }

  /**
   * Uses the default component for a view already inflated from fragment_secondsub.
   */
  public static FragmentSecondsubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the base class find or create the binding for this view tree, then casts it to this type.
   */
  public static FragmentSecondsubBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentSecondsubBinding)bind(bindingComponent, view, R.layout.fragment_secondsub);
  }
}
