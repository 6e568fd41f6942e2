/*
 * Holds an EmptyView, an ImageView and an XRecycleView, together with the MessageViewModel
 * variable, for the activity_message_center layout, and offers static factories. Every inflate
 * overload ends in DataBindingUtil.inflate with this layout id, using the default component when
 * none is given. bind wraps a root that is already inflated. A concrete subclass supplies the
 * three views through the protected constructor and implements setViewModel.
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
import com.lorvavan.goumee.ui.message.viewmodel.MessageViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Typed handle on R.layout.activity_message_center, with one MessageViewModel variable.
 */
public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MessageViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    /**
     * Like the other view fields, this is assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView ivBackTop;
    /**
     * XRecycleView comes from the imported mvvmframework widget package.
     */
    @NonNull
    public final XRecycleView recycler;

    //getters
    @Nullable
    public MessageViewModel getViewModel() {
        // Null until setViewModel stores a model, or after it is set to null.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout params, and the caller adds the
        // returned view.
        return (ActivityMessageCenterBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_message_center, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root element's layout_ attributes have nothing to apply to until
        // it is added to one.
        return (ActivityMessageCenterBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_message_center, null, false, bindingComponent);
    }

    public static ActivityMessageCenterBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageCenterBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_message_center, or the bind fails.
        return (ActivityMessageCenterBinding) bind(bindingComponent, view, R.layout.activity_message_center);
    }

    /**
     * Views must be passed in the order emptyView, ivBackTop, recycler. Their types must match the
     * layout's views, or the subclass's casts throw.
     */
    protected ActivityMessageCenterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                           EmptyView emptyView,
                                           ImageView ivBackTop,
                                           XRecycleView recycler) {
        // localFieldCount sets how many observable fields the base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
    }
}
