/*
 * Holds typed references to the views of the fragment_play_together_child layout and to a
 * PlayTogetherViewModel. The static inflate and bind methods both resolve that one layout resource
 * through DataBindingUtil and cast the result to this type. The view fields are filled once by a
 * subclass constructor. The view model lives in a shared protected field that subclasses write
 * through setViewModel and getViewModel reads back. Callers inflate or bind first, then pass in
 * the view model.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel;
import com.lorvavan.goumee.widget.EmptyView;

public abstract class FragmentPlayTogetherChildBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final XRecycleView recycler;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vCircle;

  @NonNull
  public final View vLine;

  /**
   * Only the subclass setter writes this field; getViewModel returns null until setViewModel has
   * been called.
   */
  @Bindable
  protected PlayTogetherViewModel mViewModel;

  /**
   * Subclasses pass in the views they have already located; each one is stored once, so the public
   * fields never change for the life of the binding. The local field count goes straight to the
   * base class, which sizes its tracking of observable fields from it.
   */
  protected FragmentPlayTogetherChildBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, XRecycleView recycler, RelativeLayout rlHead,
      TextView tvTime, View vCircle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recycler = recycler;
    this.rlHead = rlHead;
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
   * Uses the library's default binding component. With attachToRoot true, the inflated view is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentPlayTogetherChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayTogetherChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPlayTogetherChildBinding)DataBindingUtil.<FragmentPlayTogetherChildBinding>inflate(inflater, R.layout.fragment_play_together_child, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayTogetherChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated root is attached nowhere and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentPlayTogetherChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPlayTogetherChildBinding)DataBindingUtil.<FragmentPlayTogetherChildBinding>inflate(inflater, R.layout.fragment_play_together_child, null, false, bindingComponent);
  }

  public static FragmentPlayTogetherChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the base-class lookup returns a binding for
   * fragment_play_together_child.
   */
  public static FragmentPlayTogetherChildBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FragmentPlayTogetherChildBinding)bind(bindingComponent, view, R.layout.fragment_play_together_child);
  }
}
