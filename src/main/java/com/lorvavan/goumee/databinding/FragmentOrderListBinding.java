/*
 * Declares the typed binding for fragment_order_list: three view fields and a protected
 * OrderViewModel slot, which a subclass constructor fills, plus static factories. Each inflate
 * overload fills in defaults (the default binding component, or a null parent with no attach) and
 * ends in DataBindingUtil.inflate with this layout id. bind wraps an already inflated root view.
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
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Typed handle on R.layout.fragment_order_list, with one OrderViewModel variable.
 */
public abstract class FragmentOrderListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected OrderViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final XRecycleView recycler;

    //getters
    @Nullable
    public OrderViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null if nothing was set.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable OrderViewModel viewModel);

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Same as the four-argument form, using the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return (FragmentOrderListBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the layout root's layout parameters are not resolved against any
        // container, and the view comes back detached.
        return (FragmentOrderListBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_order_list, null, false, bindingComponent);
    }

    public static FragmentOrderListBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads that take no component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderListBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.fragment_order_list, or the bind fails.
        return (FragmentOrderListBinding) bind(bindingComponent, view, R.layout.fragment_order_list);
    }

    /**
     * Called by the concrete subclass once it has located the views. localFieldCount is the number
     * of observable fields the subclass tracks, and this layout's subclass passes 0.
     */
    protected FragmentOrderListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       EmptyView emptyView,
                                       ImageView ivBackTop,
                                       XRecycleView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
    }
}
