/*
 * Gives typed access to the activity_with_record_list layout through an EmptyView and an
 * XRecycleView, plus a CashViewModel variable. The inflate overloads resolve
 * R.layout.activity_with_record_list through DataBindingUtil.inflate, and the bind overloads wrap
 * an already inflated root. Overloads without a component use DataBindingUtil's default one. The
 * concrete subclass constructor passes in the two views it found by id.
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

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.cash.viewmodel.CashViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Typed handle on R.layout.activity_with_record_list, with one CashViewModel variable.
 */
public abstract class ActivityWithRecordListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected CashViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final XRecycleView recycler;

    //getters
    @Nullable
    public CashViewModel getViewModel() {
        // Returns null until setViewModel stores a value.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable CashViewModel viewModel);

    @NonNull
    public static ActivityWithRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters.
        return (ActivityWithRecordListBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_with_record_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithRecordListBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent, so the list screen's root comes back unattached and the caller must
        // add it.
        return (ActivityWithRecordListBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_with_record_list, null, false, bindingComponent);
    }

    public static ActivityWithRecordListBinding bind(@NonNull View view) {
        // This is the default-component form of the bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithRecordListBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_with_record_list, or the bind fails.
        return (ActivityWithRecordListBinding) bind(bindingComponent, view, R.layout.activity_with_record_list);
    }

    /**
     * The argument order is emptyView, then recycler. The subclass passes bindings[2] and
     * bindings[1] in that order, so swapping the ids' slots also means swapping these casts.
     */
    protected ActivityWithRecordListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            EmptyView emptyView,
                                            XRecycleView recycler) {
        super(bindingComponent, root, localFieldCount);
        // Both fields are final, so the views are fixed once the binding exists.
        this.emptyView = emptyView;
        this.recycler = recycler;
    }
}
