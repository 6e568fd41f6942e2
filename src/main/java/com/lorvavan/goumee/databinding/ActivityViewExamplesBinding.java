/*
 * Gives typed access to the activity_view_examples layout, which exposes no views by id, only a
 * BasicViewModel variable. Callers get an instance through the inflate overloads, which pass the
 * layout id to DataBindingUtil.inflate, or through bind on an existing root view. The concrete
 * subclass then supplies the constructor arguments.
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

import com.brilavik.mvvmframework.viewmodel.BasicViewModel;
import com.lorvavan.goumee.R;

/**
 * Typed handle on R.layout.activity_view_examples, with one BasicViewModel variable.
 */
public abstract class ActivityViewExamplesBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected BasicViewModel mViewModel;

    //getters
    @Nullable
    public BasicViewModel getViewModel() {
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable BasicViewModel viewModel);

    @NonNull
    public static ActivityViewExamplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, as each overload without a component
        // argument does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViewExamplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil returns the binding made for activity_view_examples.
        // With attachToRoot true, the inflated tree is added to root.
        return (ActivityViewExamplesBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_view_examples, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityViewExamplesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViewExamplesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned view is unattached and the
        // caller must add it.
        return (ActivityViewExamplesBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_view_examples, null, false, bindingComponent);
    }

    public static ActivityViewExamplesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that is already inflated. ViewDataBinding's static bind helper does the lookup,
     * and the result is cast back to this type.
     */
    public static ActivityViewExamplesBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_view_examples, or the bind fails.
        return (ActivityViewExamplesBinding) bind(bindingComponent, view, R.layout.activity_view_examples);
    }

    /**
     * Takes no view arguments, since the layout gives no child an id that the binding exposes. The
     * subclass passes localFieldCount as 0.
     */
    protected ActivityViewExamplesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
