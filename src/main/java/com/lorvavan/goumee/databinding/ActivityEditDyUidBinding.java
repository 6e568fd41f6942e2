/*
 * Gives typed access to four views of R.layout.activity_edit_dy_uid and holds a MyViewModel. The
 * inflate overloads make the layout through DataBindingUtil, and the bind overloads wrap an
 * existing root. Each casts the result to this type and uses the default DataBindingComponent when
 * none is given. A subclass passes the views to the protected constructor and implements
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;

/**
 * Binding for R.layout.activity_edit_dy_uid: the Douyin UID field, its clear button, length counter
 * and save button.
 */
public abstract class ActivityEditDyUidBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MyViewModel mViewModel;
    // views
    @NonNull
    public final EditText etUid;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView tvLength;
    @NonNull
    public final TextView tvSave;

    //getters
    @Nullable
    public MyViewModel getViewModel() {
        // Returns whatever setViewModel last stored in mViewModel, or null before that.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable MyViewModel viewModel);

    @NonNull
    public static ActivityEditDyUidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditDyUidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // If attachToRoot is true, the new view is added to root; otherwise root only provides
        // layout parameters.
        return (ActivityEditDyUidBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_edit_dy_uid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditDyUidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditDyUidBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and false, so the view is returned on its own.
        return (ActivityEditDyUidBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_edit_dy_uid, null, false, bindingComponent);
    }

    public static ActivityEditDyUidBinding bind(@NonNull View view) {
        // Delegates to the two-argument bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditDyUidBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_edit_dy_uid, or the bind fails.
        return (ActivityEditDyUidBinding) bind(bindingComponent, view, R.layout.activity_edit_dy_uid);
    }

    /**
     * tvLength and tvSave are both TextViews, so swapping them in the subclass call compiles yet
     * binds each field to the other view.
     */
    protected ActivityEditDyUidBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       EditText etUid,
                                       ImageView ivClear,
                                       TextView tvLength,
                                       TextView tvSave) {
        // The base constructor runs first with _localFieldCount, and the view fields are assigned
        // after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.etUid = etUid;
        this.ivClear = ivClear;
        this.tvLength = tvLength;
        this.tvSave = tvSave;
    }
}
