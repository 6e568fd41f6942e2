/*
 * Holds the typed view references and the LiveSchedulingViewModel variable for the
 * activity_live_scheduling layout, and offers static factories. Every inflate overload ends in
 * DataBindingUtil.inflate with this layout id, using the default component when none is given.
 * bind wraps a root that is already inflated. A concrete subclass finds the views, passes them to
 * the protected constructor, and implements setViewModel.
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
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.LiveSchedulingViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Binding for R.layout.activity_live_scheduling, shared by the schedule and by-day screens: the day
 * summary line, the schedule list, its back-to-top button and empty placeholder.
 */
public abstract class ActivityLiveSchedulingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected LiveSchedulingViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    /**
     * Like the other view fields, this is set once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final XRecycleView recycler;
    @NonNull
    public final TextView tvTime;

    //getters
    @Nullable
    public LiveSchedulingViewModel getViewModel() {
        // Returns null until setViewModel stores a model, or after it is called with null.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable LiveSchedulingViewModel viewModel);

    @NonNull
    public static ActivityLiveSchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Fills in the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveSchedulingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params, and the caller must add
        // the returned view itself.
        return (ActivityLiveSchedulingBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_live_scheduling, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLiveSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveSchedulingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root element's layout_ attributes have no parent to apply to.
        return (ActivityLiveSchedulingBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_live_scheduling, null, false, bindingComponent);
    }

    public static ActivityLiveSchedulingBinding bind(@NonNull View view) {
        // Uses the default component for the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLiveSchedulingBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_live_scheduling, or the bind fails.
        return (ActivityLiveSchedulingBinding) bind(bindingComponent, view, R.layout.activity_live_scheduling);
    }

    /**
     * The subclass must pass views in this exact order: emptyView, ivBackTop, recycler, tvTime.
     */
    protected ActivityLiveSchedulingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                            EmptyView emptyView,
                                            ImageView ivBackTop,
                                            XRecycleView recycler,
                                            TextView tvTime) {
        // _localFieldCount is the number of observable fields the base class tracks. The concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
        this.tvTime = tvTime;
    }
}
