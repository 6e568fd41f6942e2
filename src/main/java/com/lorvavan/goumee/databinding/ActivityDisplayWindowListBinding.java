/*
 * Declares nineteen view handles for the display-window list layout and a DisplayWindowViewModel
 * slot, with static factories that build or attach the binding. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_display_window_list, and each bind overload ends
 * in ViewDataBinding.bind; both are cast to this type. Overloads with no DataBindingComponent pass
 * DataBindingUtil's default. The handles are final and set once by the constructor, and storing
 * the model is left to the subclass.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.DisplayWindowViewModel;
import com.lorvavan.goumee.widget.EmptyView;

public abstract class ActivityDisplayWindowListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView desc;
    /**
     * div, mantle and top are typed only as View, so callers get just the View API on them without
     * a cast.
     */
    @NonNull
    public final View div;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final View mantle;
    @NonNull
    public final com.brilavik.mvvmframework.widget.XRecycleView recycler;
    @NonNull
    public final RelativeLayout rlDesc;
    @NonNull
    public final android.widget.RelativeLayout rlPutItAway;
    @NonNull
    public final RelativeLayout rlUpload;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final View top;
    @NonNull
    public final TextView tvCopy;
    /**
     * A separate view from desc; the constructor takes each as its own argument.
     */
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvOneDesc;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvThirdDesc;
    @NonNull
    public final TextView tvTwo;
    @NonNull
    public final TextView tvTwoDesc;
    // variables
    @Bindable
    protected DisplayWindowViewModel mViewModel;


    /**
     * Parameters are alphabetical by name, and the subclass must match this order exactly. Many
     * neighbours share a type (nine TextViews, four RelativeLayouts, three plain Views), so a swap
     * would compile yet wire the wrong view.
     */
    protected ActivityDisplayWindowListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView desc
        , View div
        , EmptyView emptyView
        , ImageView ivBackTop
        , View mantle
        , com.brilavik.mvvmframework.widget.XRecycleView recycler
        , RelativeLayout rlDesc
        , android.widget.RelativeLayout rlPutItAway
        , RelativeLayout rlUpload
        , android.widget.RelativeLayout rootLayout
        , View top
        , TextView tvCopy
        , TextView tvDesc
        , TextView tvOne
        , TextView tvOneDesc
        , TextView tvThird
        , TextView tvThirdDesc
        , TextView tvTwo
        , TextView tvTwoDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
        this.div = div;
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.mantle = mantle;
        this.recycler = recycler;
        this.rlDesc = rlDesc;
        this.rlPutItAway = rlPutItAway;
        this.rlUpload = rlUpload;
        this.rootLayout = rootLayout;
        this.top = top;
        this.tvCopy = tvCopy;
        this.tvDesc = tvDesc;
        this.tvOne = tvOne;
        this.tvOneDesc = tvOneDesc;
        this.tvThird = tvThird;
        this.tvThirdDesc = tvThirdDesc;
        this.tvTwo = tvTwo;
        this.tvTwoDesc = tvTwoDesc;
    }
    public abstract void setViewModel(@Nullable DisplayWindowViewModel viewModel);
    /**
     * Null until setViewModel stores a model, or after it stores null.
     */
    @Nullable
    public DisplayWindowViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityDisplayWindowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing a parent with attachToRoot true adds the inflated tree to it. With false, the parent
     * only lends layout parameters.
     */
    @NonNull
    public static ActivityDisplayWindowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDisplayWindowListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_display_window_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDisplayWindowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and no attach, so the caller must place the returned root view.
     */
    @NonNull
    public static ActivityDisplayWindowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDisplayWindowListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_display_window_list, null, false, bindingComponent);
    }
    public static ActivityDisplayWindowListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches to views already inflated from this layout instead of creating new ones.
     */
    public static ActivityDisplayWindowListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDisplayWindowListBinding)bind(bindingComponent, view, R.layout.activity_display_window_list);
    }

}
