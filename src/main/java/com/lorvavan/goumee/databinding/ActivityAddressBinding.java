/*
 * Typed view holder for the address list layout, keeping a final reference to five of its views
 * plus one nullable AddressViewModel. The static inflate overloads create it from
 * R.layout.activity_address and the bind overloads wrap an already inflated view; each overload
 * without a component argument uses DataBindingUtil's default one.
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
 * Abstract; the subclass supplies the views through the protected constructor and implements
 * setViewModel.
 */
public abstract class ActivityAddressBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected AddressViewModel mViewModel;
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

    //getters
    @Nullable
    public AddressViewModel getViewModel() {
        // Null until setViewModel has stored a model.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable AddressViewModel viewModel);

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root may be null; with attachToRoot false it only supplies layout parameters, following
        // LayoutInflater rules.
        return (ActivityAddressBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false to attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached; the caller adds the returned root to a parent itself.
        return (ActivityAddressBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_address, null, false, bindingComponent);
    }

    public static ActivityAddressBinding bind(@NonNull View view) {
        // Uses the default component for a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddressBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // Casts the inherited bind result to this type, passing the layout id with the view.
        return (ActivityAddressBinding) bind(bindingComponent, view, R.layout.activity_address);
    }

    /**
     * Assigns each view once; in ActivityAddressBindingImpl rootLayout comes from slot 0, the
     * layout root.
     */
    protected ActivityAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     EmptyView emptyView,
                                     XRecycleView recycler,
                                     RelativeLayout rlAddress,
                                     LinearLayout rootLayout,
                                     TextView tvAddAddress) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.rlAddress = rlAddress;
        this.rootLayout = rootLayout;
        this.tvAddAddress = tvAddAddress;
    }
}
