/*
 * Gives callers typed access to the activity_order_list layout. Every static inflate and bind
 * overload passes that layout id to DataBindingUtil and casts the binding it returns back to this
 * type. The views found by id arrive through the protected constructor and are kept in final
 * fields, so tabLayout and viewPager stay fixed for the life of the binding. The view model is
 * held in a protected field that getViewModel reads; how it gets stored is left to the subclass's
 * setViewModel.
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
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;

/**
 * Typed handle on R.layout.activity_order_list, with one OrderViewModel variable.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected OrderViewModel mViewModel;
    // views
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Assigned once in the constructor, from the view the subclass looked up by id, and never
     * reassigned.
     */
    @NonNull
    public final ViewPager viewPager;

    //getters
    @Nullable
    public OrderViewModel getViewModel() {
        // Holds null until a subclass's setViewModel stores a value.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable OrderViewModel viewModel);

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Passes the library's default component, so a component set through
        // DataBindingUtil.setDefaultComponent applies to calls that do not name one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root. The cast
        // throws ClassCastException if the binding made for this layout id is of another type.
        return (ActivityOrderListBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, then ends in the overload below with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to
        // a container itself.
        return (ActivityOrderListBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_order_list, null, false, bindingComponent);
    }

    public static ActivityOrderListBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrderListBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_order_list, or the bind fails.
        return (ActivityOrderListBinding) bind(bindingComponent, view, R.layout.activity_order_list);
    }

    /**
     * localFieldCount tells ViewDataBinding how many observable slots to watch. The views are
     * passed in by the subclass after it has looked them up.
     */
    protected ActivityOrderListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       TabLayout tabLayout,
                                       ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
