/*
 * Holds typed references to the twenty views of the activity_free_samples layout, together with a
 * PlayTogetherViewModel slot. Among the views are a TabLayout, an XRecycleView, an EmptyView and
 * several ImageView, TextView, LinearLayout and RelativeLayout fields. Instances come only from
 * the static inflate and bind factories. Each factory hands this layout's resource id to the
 * data-binding library and casts the result to this type. A concrete subclass supplies the views
 * to the protected constructor in parameter order and implements setViewModel. getViewModel
 * returns whatever that setter last stored, or null.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel;
import com.lorvavan.goumee.widget.EmptyView;

public abstract class ActivityFreeSamplesBinding extends ViewDataBinding {
    @NonNull
    public final View div;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final LinearLayout funtions;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final ImageView ivClassicArrow;
    @NonNull
    public final ImageView ivPriceArrow;
    @NonNull
    public final LinearLayout llScreen;
    /**
     * The list is the XRecycleView type from the mvvmframework widget package, not a plain
     * RecyclerView, so callers can use its own methods directly.
     */
    @NonNull
    public final XRecycleView recycler;
    @NonNull
    public final RelativeLayout rlClassification;
    @NonNull
    public final RelativeLayout rlPrice;
    @NonNull
    public final TextView scaPrice;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout topview;
    @NonNull
    public final TextView tvCommission;
    @NonNull
    public final TextView tvNomal;
    /**
     * Declared as an ImageView, not a TextView, so it must be handled as an image despite its tv
     * prefix.
     */
    @NonNull
    public final ImageView tvRight;
    @NonNull
    public final TextView tvSale;
    @NonNull
    public final TextView tvScreen;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected PlayTogetherViewModel mViewModel;

    /**
     * Each view argument is assigned once to the final field of the same name. Five TextView and
     * five ImageView parameters are adjacent in places, so a reordered call still compiles but
     * binds the wrong view.
     */
    protected ActivityFreeSamplesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View div, EmptyView emptyView, LinearLayout funtions, ImageView ivBack, ImageView ivBackTop
        , ImageView ivClassicArrow, ImageView ivPriceArrow, LinearLayout llScreen, XRecycleView recycler
        , RelativeLayout rlClassification, RelativeLayout rlPrice, TextView scaPrice
        , TabLayout tabLayout, RelativeLayout topview, TextView tvCommission, TextView tvNomal
        , ImageView tvRight, TextView tvSale, TextView tvScreen, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.div = div;
        this.emptyView = emptyView;
        this.funtions = funtions;
        this.ivBack = ivBack;
        this.ivBackTop = ivBackTop;
        this.ivClassicArrow = ivClassicArrow;
        this.ivPriceArrow = ivPriceArrow;
        this.llScreen = llScreen;
        this.recycler = recycler;
        this.rlClassification = rlClassification;
        this.rlPrice = rlPrice;
        this.scaPrice = scaPrice;
        this.tabLayout = tabLayout;
        this.topview = topview;
        this.tvCommission = tvCommission;
        this.tvNomal = tvNomal;
        this.tvRight = tvRight;
        this.tvSale = tvSale;
        this.tvScreen = tvScreen;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable PlayTogetherViewModel viewModel);

    @Nullable
    public PlayTogetherViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only supplies layout parameters
     * for the inflated tree.
     */
    @NonNull
    public static ActivityFreeSamplesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The resource id selects the binding class for activity_free_samples, and the cast relies on
     * that class extending this one.
     */
    @NonNull
    public static ActivityFreeSamplesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFreeSamplesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_free_samples, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with the default component, no parent and no attaching.
     */
    @NonNull
    public static ActivityFreeSamplesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the tree comes back detached with no parent layout
     * parameters applied.
     */
    @NonNull
    public static ActivityFreeSamplesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFreeSamplesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_free_samples, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new tree, using the
     * default component.
     */
    public static ActivityFreeSamplesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The given component replaces the default one for this binding, for example to supply other
     * binding adapters.
     */
    public static ActivityFreeSamplesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent
        ) {
        return (ActivityFreeSamplesBinding)bind(bindingComponent, view, R.layout.activity_free_samples);
    }
}
