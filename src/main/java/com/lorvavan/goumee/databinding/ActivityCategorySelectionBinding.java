/*
 * Declares typed view handles and a MyViewModel slot for the category-selection layout, plus
 * static factories for it. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_category_selection, and every bind overload ends in ViewDataBinding.bind. Each
 * casts the result to this type, and overloads without a DataBindingComponent fill in
 * DataBindingUtil's default one. Storing the model is left to the subclass.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;

public abstract class ActivityCategorySelectionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Bindable
    protected MyViewModel mViewModel;


    /**
     * Only stores the view references passed in. The subclass supplies them from its bindings
     * array and passes the local field count through to ViewDataBinding.
     */
    protected ActivityCategorySelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler
        , TextView tvDesc
        , TextView tvSubmit
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.tvDesc = tvDesc;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable MyViewModel viewModel);
    /**
     * Returns whatever setViewModel last stored, or null if nothing was set.
     */
    @Nullable
    public MyViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a non-null root and attachToRoot true, the inflated tree is added to root. Otherwise
     * root only lends layout parameters.
     */
    @NonNull
    public static ActivityCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCategorySelectionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_category_selection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root
     * view itself.
     */
    @NonNull
    public static ActivityCategorySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCategorySelectionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_category_selection, null, false, bindingComponent);
    }
    public static ActivityCategorySelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from this layout instead of inflating a new one. The cast
     * assumes that layout's binding is this type.
     */
    public static ActivityCategorySelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCategorySelectionBinding)bind(bindingComponent, view, R.layout.activity_category_selection);
    }

}
