/*
 * Declares the typed binding for R.layout.activity_grade_result. It holds the sure TextView and a
 * bindable GradeViewModel, and offers static inflate and bind entry points. Every inflate overload
 * ends in DataBindingUtil.inflate for this layout, and the bind overloads end in
 * ViewDataBinding.bind; overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Subclasses supply the view through the protected constructor and implement setViewModel.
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
import com.lorvavan.goumee.ui.my.viewmodel.GradeViewModel;

/**
 * Binding for R.layout.activity_grade_result: the result notice and its confirm button.
 */
public abstract class ActivityGradeResultBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected GradeViewModel mViewModel;
    // views
    @NonNull
    public final TextView sure;

    //getters
    @Nullable
    public GradeViewModel getViewModel() {
        // Null until a subclass stores a model in setViewModel.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable GradeViewModel viewModel);

    @NonNull
    public static ActivityGradeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Falls back to the default component, so callers without one share a single path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGradeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library's result is the binding for this layout id, cast to this type; with
        // attachToRoot false the view is only given layout parameters from root, not added to it.
        return (ActivityGradeResultBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_grade_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGradeResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGradeResultBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view comes back detached and without layout parameters from a
        // parent.
        return (ActivityGradeResultBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_grade_result, null, false, bindingComponent);
    }

    public static ActivityGradeResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGradeResultBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_grade_result, or the bind fails.
        return (ActivityGradeResultBinding) bind(bindingComponent, view, R.layout.activity_grade_result);
    }

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass
     * passes 0.
     */
    protected ActivityGradeResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         TextView sure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sure = sure;
    }
}
