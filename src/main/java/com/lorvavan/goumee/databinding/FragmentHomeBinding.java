/*
 * Declares the typed binding for the fragment_home layout. It exposes no view fields, only a
 * @Bindable HomeViewModel slot with an abstract setter, plus static inflate and bind factories.
 * The factories differ only in parent, attach flag and DataBindingComponent, and each returns the
 * concrete subclass cast to this type.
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

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.viewmodel.HomeViewModel;

/**
 * Typed handle on R.layout.fragment_home, with one HomeViewModel variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected HomeViewModel mViewModel;

    //getters
    @Nullable
    public HomeViewModel getViewModel() {
        // Null until setViewModel has been called with a model.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the new view to root; false uses a non-null root only for layout
        // params.
        return (FragmentHomeBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the returned root view stands alone.
        return (FragmentHomeBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.fragment_home, or the bind fails.
        return (FragmentHomeBinding) bind(bindingComponent, view, R.layout.fragment_home);
    }

    /**
     * No view fields to store; localFieldCount is passed straight through, and the subclass sends
     * 0.
     */
    protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
