/*
 * Typed view holder for the activity_address_new layout, with the same five views and
 * AddressViewModel slot as the address list binding but its own layout id. Every inflate overload
 * ends in DataBindingUtil.inflate with that id, and the bind overloads wrap a view already
 * inflated from it. The getter returns what the subclass's setViewModel stored.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.address.viewmodel.AddressViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Abstract; ActivityAddressNewBindingImpl maps the views and stores the view model.
 */
public abstract class ActivityAddressNewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final XRecycleView recycler;
    @NonNull
    public final RelativeLayout rlAddress;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvAddAddress;
    // variables
    @Bindable
    protected AddressViewModel mViewModel;

    /**
     * Assigns each view once; the fields are final, so a given binding always points at the same
     * views.
     */
    protected ActivityAddressNewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        EmptyView emptyView, XRecycleView recycler, RelativeLayout rlAddress,
                                        LinearLayout rootLayout, TextView tvAddAddress) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.rlAddress = rlAddress;
        this.rootLayout = rootLayout;
        this.tvAddAddress = tvAddAddress;
    }

    //getters
    @Nullable
    public AddressViewModel getViewModel() {
        // Null until setViewModel runs.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable AddressViewModel viewModel);

    //static binders

    @NonNull
    public static ActivityAddressNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the tree to root; false lets root, which may be null, just supply
        // layout parameters.
        return (ActivityAddressNewBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_address_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressNewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // Returns an unattached tree the caller must place in a parent.
        return (ActivityAddressNewBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_address_new, null, false, bindingComponent);
    }

    public static ActivityAddressNewBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddressNewBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id with the view to the inherited bind and casts the result.
        return (ActivityAddressNewBinding) bind(bindingComponent, view, R.layout.activity_address_new);
    }
}
