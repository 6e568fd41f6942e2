/*
 * Declares the typed binding for the my-pid layout. It has an EditText and two TextViews as final
 * fields and one bindable MyViewModel whose setter is left abstract. All inflate and bind
 * overloads pass R.layout.activity_my_pid to DataBindingUtil, supplying the default component
 * where the caller gives none, and cast the result to this type.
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
import android.widget.EditText;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;

/**
 * Typed handle on R.layout.activity_my_pid, with one MyViewModel variable.
 */
public abstract class ActivityMyPidBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MyViewModel mViewModel;
    // views
    @NonNull
    public final EditText etPid;
    @NonNull
    public final TextView tvHelp;
    @NonNull
    public final TextView tvSubmit;

    //getters
    @Nullable
    public MyViewModel getViewModel() {
        // Returns whatever the subclass last stored, or null before any model is set.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable MyViewModel viewModel);

    @NonNull
    public static ActivityMyPidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If root is given, it supplies layout params; attachToRoot decides whether the inflated
        // tree is also added to it.
        return (ActivityMyPidBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_my_pid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyPidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyPidBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // With no parent and no attach, the returned root has no container layout params until the
        // caller adds it somewhere.
        return (ActivityMyPidBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_my_pid, null, false, bindingComponent);
    }

    public static ActivityMyPidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyPidBinding bind(@NonNull View view,
                                            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_my_pid, or the bind fails.
        return (ActivityMyPidBinding) bind(bindingComponent, view, R.layout.activity_my_pid);
    }

    protected ActivityMyPidBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   EditText etPid,
                                   TextView tvHelp,
                                   TextView tvSubmit) {
        // localFieldCount sizes the base class's table of observed fields. The three views are
        // stored once.
        super(bindingComponent, root, localFieldCount);
        this.etPid = etPid;
        this.tvHelp = tvHelp;
        this.tvSubmit = tvSubmit;
    }
}
