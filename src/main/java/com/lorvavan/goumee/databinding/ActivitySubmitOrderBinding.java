/*
 * Gives callers typed access to the activity_submit_order layout, with ten id-bound views and an
 * OrderViewModel slot. The static inflate and bind overloads hand R.layout.activity_submit_order
 * to DataBindingUtil and cast the binding it returns. The protected constructor takes the views in
 * alphabetical field order and stores each in a final field, so a subclass must line up its
 * looked-up views with those positions. The view model field is read through getViewModel and
 * written only by a subclass's setViewModel.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;

/**
 * Typed handle on R.layout.activity_submit_order, with one OrderViewModel variable.
 */
public abstract class ActivitySubmitOrderBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected OrderViewModel mViewModel;
    // views
    @NonNull
    public final ImageView ivBackGo;
    /**
     * A plain support RecyclerView, unlike the XRecycleView used by the shop layout.
     */
    @NonNull
    public final RecyclerView recycler;
    /**
     * rlBackAddress and rlBackUserinfo are both RelativeLayout, so only their constructor position
     * tells them apart.
     */
    @NonNull
    public final RelativeLayout rlBackAddress;
    @NonNull
    public final RelativeLayout rlBackUserinfo;
    /**
     * Five TextView parameters sit next to each other in the constructor, so an off-by-one
     * argument goes unnoticed by the compiler.
     */
    @NonNull
    public final TextView tvAddAddress;
    @NonNull
    public final TextView tvBackAddress;
    @NonNull
    public final TextView tvBackUsername;
    /**
     * Assigned once from the constructor's tvNum argument.
     */
    @NonNull
    public final TextView tvNum;
    /**
     * Assigned once from the constructor argument of the same name.
     */
    @NonNull
    public final TextView tvPrive;
    /**
     * The last constructor parameter, and so the last value the subclass passes.
     */
    @NonNull
    public final TextView tvSubmit;

    //getters
    @Nullable
    public OrderViewModel getViewModel() {
        // Holds null until a subclass stores a model.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable OrderViewModel viewModel);

    @NonNull
    public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() and forwards to the four-argument
        // inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root. A
        // binding of another type for this layout id makes the cast throw ClassCastException.
        return (ActivitySubmitOrderBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_submit_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards through the default component to the overload that has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false leave the new tree detached; the caller adds
        // getRoot() to a container.
        return (ActivitySubmitOrderBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_submit_order, null, false, bindingComponent);
    }

    public static ActivitySubmitOrderBinding bind(@NonNull View view) {
        // Binds with the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySubmitOrderBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_submit_order, or the bind fails.
        return (ActivitySubmitOrderBinding) bind(bindingComponent, view, R.layout.activity_submit_order);
    }

    /**
     * The parameters run ivBackGo, recycler, rlBackAddress, rlBackUserinfo, tvAddAddress,
     * tvBackAddress, tvBackUsername, tvNum, tvPrive, tvSubmit.
     */
    protected ActivitySubmitOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         ImageView ivBackGo,
                                         RecyclerView recycler,
                                         RelativeLayout rlBackAddress,
                                         RelativeLayout rlBackUserinfo,
                                         TextView tvAddAddress,
                                         TextView tvBackAddress,
                                         TextView tvBackUsername,
                                         TextView tvNum,
                                         TextView tvPrive,
                                         TextView tvSubmit) {
        // localFieldCount is handed to ViewDataBinding before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.ivBackGo = ivBackGo;
        this.recycler = recycler;
        this.rlBackAddress = rlBackAddress;
        this.rlBackUserinfo = rlBackUserinfo;
        this.tvAddAddress = tvAddAddress;
        this.tvBackAddress = tvBackAddress;
        this.tvBackUsername = tvBackUsername;
        this.tvNum = tvNum;
        this.tvPrive = tvPrive;
        this.tvSubmit = tvSubmit;
    }
}
