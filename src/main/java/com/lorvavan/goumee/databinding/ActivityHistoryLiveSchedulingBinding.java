/*
 * Declares the typed binding for R.layout.activity_history_live_scheduling, holding an EmptyView,
 * the ivBackTop ImageView, an XRecycleView and a bindable LiveschedulingListViewModel. Static
 * inflate overloads go through DataBindingUtil.inflate with this layout id, and bind overloads go
 * through ViewDataBinding.bind; the forms without a component use
 * DataBindingUtil.getDefaultComponent(). A subclass passes the three views into the protected
 * constructor and implements setViewModel.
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
import android.widget.ImageView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.LiveschedulingListViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Binding for R.layout.activity_history_live_scheduling: the past schedule list, its back-to-top
 * button and empty placeholder.
 */
public abstract class ActivityHistoryLiveSchedulingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected LiveschedulingListViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final XRecycleView recycler;

    //getters
    @Nullable
    public LiveschedulingListViewModel getViewModel() {
        // Null until a subclass stores a model through setViewModel.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable LiveschedulingListViewModel viewModel);

    @NonNull
    public static ActivityHistoryLiveSchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // Uses the default component, so this form and the four-argument form share one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryLiveSchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding the library builds for this layout id, cast to this type; with
        // attachToRoot false, root only supplies layout parameters and the view is not added to
        // it.
        return (ActivityHistoryLiveSchedulingBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_history_live_scheduling, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHistoryLiveSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryLiveSchedulingBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable DataBindingComponent bindingComponent) {
        // Passing no parent returns a detached view without parent layout parameters.
        return (ActivityHistoryLiveSchedulingBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_history_live_scheduling, null, false, bindingComponent);
    }

    public static ActivityHistoryLiveSchedulingBinding bind(@NonNull View view) {
        // Same as the two-argument form with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHistoryLiveSchedulingBinding bind(@NonNull View view,
                                                            @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_history_live_scheduling, or the bind fails.
        return (ActivityHistoryLiveSchedulingBinding) bind(bindingComponent, view, R.layout.activity_history_live_scheduling);
    }

    /**
     * The views arrive already found and cast by the subclass; they are stored once in final
     * fields, so they never change for this binding.
     */
    protected ActivityHistoryLiveSchedulingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                   EmptyView emptyView,
                                                   ImageView ivBackTop,
                                                   XRecycleView recycler) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
    }
}
