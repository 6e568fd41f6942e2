/*
 * Wraps the activity_dy_uid layout, exposing its uid row and uid text along with a MyViewModel
 * variable. The inflate overloads create the views from the layout resource, while bind wraps a
 * tree that already exists. Overloads that take no component use DataBindingUtil's default. The
 * subclass supplies both views to the constructor and stores the model for getViewModel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;

/**
 * Returned by inflate and bind in place of the concrete subclass.
 */
public abstract class ActivityDyUidBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlUid;
    @NonNull
    public final TextView tvUid;
    /**
     * Set through the subclass's setViewModel and returned as-is by getViewModel.
     */
    @Bindable
    protected MyViewModel mViewModel;

    /**
     * Both views are resolved before construction and never reassigned.
     */
    protected ActivityDyUidBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RelativeLayout rlUid
            , TextView tvUid
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rlUid = rlUid;
        this.tvUid = tvUid;
    }

    public abstract void setViewModel(@Nullable MyViewModel viewModel);

    @Nullable
    public MyViewModel getViewModel() {
        // Null when no model has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityDyUidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so that both three-argument overloads share one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDyUidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDyUidBinding) DataBindingUtil.<ActivityDyUidBinding>inflate(inflater, R.layout.activity_dy_uid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDyUidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, by way of the next overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDyUidBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDyUidBinding) DataBindingUtil.<ActivityDyUidBinding>inflate(inflater, R.layout.activity_dy_uid, null, false, bindingComponent);
    }

    public static ActivityDyUidBinding bind(@NonNull View view) {
        // Wraps views from an earlier inflation without creating them again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDyUidBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding the library returns for this view.
        return (ActivityDyUidBinding) bind(bindingComponent, view, R.layout.activity_dy_uid);
    }
}
