/*
 * Holds the LoginViewModel variable for the activity_login layout and offers static factories. The
 * layout exposes no view fields. Every inflate overload ends in DataBindingUtil.inflate with this
 * layout id, and bind wraps a root that is already inflated. A concrete subclass implements
 * setViewModel.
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
import com.lorvavan.goumee.ui.regist.viewmodel.LoginViewModel;

/**
 * Typed handle on R.layout.activity_login, with one LoginViewModel variable.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected LoginViewModel mViewModel;

    //getters
    @Nullable
    public LoginViewModel getViewModel() {
        // Null until a model is set.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the caller must add the returned view to root.
        return (ActivityLoginBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached: null parent and attachToRoot false.
        return (ActivityLoginBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_login, or the bind fails.
        return (ActivityLoginBinding) bind(bindingComponent, view, R.layout.activity_login);
    }

    /**
     * There are no view arguments because the layout exposes no views by id. The concrete subclass
     * passes 0 for localFieldCount.
     */
    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
