/*
 * Exposes the twelve id-carrying views of R.layout.activity_order_goods_list and holds an
 * OrderGoodsViewModel variable. The views include an EmptyView, an XRecycleView, two
 * RelativeLayout containers and six TextView. The four inflate overloads pass that layout id to
 * DataBindingUtil.inflate, and the two bind overloads wrap a view already inflated from it. Each
 * overload without a DataBindingComponent argument forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). DataBindingUtil returns the concrete subclass, whose
 * constructor finds the views and hands them to the protected constructor here, so every view
 * field is final and assigned exactly once.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.OrderGoodsViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Typed handle on R.layout.activity_order_goods_list, with one OrderGoodsViewModel variable.
 */
public abstract class ActivityOrderGoodsListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected OrderGoodsViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final ImageView ivPriceArrow;
    @NonNull
    public final XRecycleView recycler;
    @NonNull
    public final RelativeLayout rlClassification;
    @NonNull
    public final RelativeLayout rlPrice;
    @NonNull
    public final TextView scaPrice;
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

    //getters
    @Nullable
    public OrderGoodsViewModel getViewModel() {
        // Null until the concrete setter, or setVariable with BR.viewModel, stores a model.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable OrderGoodsViewModel viewModel);

    @NonNull
    public static ActivityOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Forwards with the default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null; LayoutInflater then ignores attachToRoot and returns the inflated root
        // unattached.
        return (ActivityOrderGoodsListBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_order_goods_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderGoodsListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Passing null and false returns a detached root with no parent layout params, ready to
        // hand to setContentView.
        return (ActivityOrderGoodsListBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_order_goods_list, null, false, bindingComponent);
    }

    public static ActivityOrderGoodsListBinding bind(@NonNull View view) {
        // Uses the default component; the layout check is done by the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderGoodsListBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_order_goods_list, or the bind fails.
        return (ActivityOrderGoodsListBinding) bind(bindingComponent, view, R.layout.activity_order_goods_list);
    }

    /**
     * Parameters follow alphabetical field order, so the concrete subclass's argument list, not
     * the layout order, decides which view lands in which field. Several TextView parameters sit
     * next to each other, and swapping two still compiles. localFieldCount is 0 in the concrete
     * class because no observable fields are tracked.
     */
    protected ActivityOrderGoodsListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            EmptyView emptyView,
                                            ImageView ivBackTop,
                                            ImageView ivPriceArrow,
                                            XRecycleView recycler,
                                            RelativeLayout rlClassification,
                                            RelativeLayout rlPrice,
                                            TextView scaPrice,
                                            TextView searchEt,
                                            TextView tvCommission,
                                            TextView tvNomal,
                                            TextView tvSale,
                                            TextView tvScreen) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.ivPriceArrow = ivPriceArrow;
        this.recycler = recycler;
        this.rlClassification = rlClassification;
        this.rlPrice = rlPrice;
        this.scaPrice = scaPrice;
        this.searchEt = searchEt;
        this.tvCommission = tvCommission;
        this.tvNomal = tvNomal;
        this.tvSale = tvSale;
        this.tvScreen = tvScreen;
    }
}
