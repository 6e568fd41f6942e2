/*
 * Wraps the activity_setting layout in a typed handle. Its inflate and bind overloads route
 * through DataBindingUtil with R.layout.activity_setting and cast the result. Its only id-bound
 * view, tvLoginout, is fixed at construction. The MyViewModel reference lives in a protected
 * field: getViewModel reads it, and the subclass's setViewModel writes it.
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
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;

/**
 * Typed handle on R.layout.activity_setting, with one MyViewModel variable.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MyViewModel mViewModel;
    // views
    @NonNull
    public final TextView tvLoginout;

    //getters
    @Nullable
    public MyViewModel getViewModel() {
        // Holds null until setViewModel is called with a value.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable MyViewModel viewModel);

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Fills in DataBindingUtil.getDefaultComponent() for callers that have no component of
        // their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new tree is added to root. If root is null, nothing is
        // attached.
        return (ActivitySettingBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the parentless overload below, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // A null parent means no parent layout params apply; the caller adds getRoot() where it
        // needs it.
        return (ActivitySettingBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        // Uses the default component and defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_setting, or the bind fails.
        return (ActivitySettingBinding) bind(bindingComponent, view, R.layout.activity_setting);
    }

    /**
     * The subclass passes the view it found under R.id.tv_loginout. localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected ActivitySettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     TextView tvLoginout) {
        super(bindingComponent, root, localFieldCount);
        this.tvLoginout = tvLoginout;
    }
}
