/*
 * Holds the EmptyView, back-to-top ImageView and XRecycleView of the fragment_brandzone_item
 * layout, plus an optional BrandZoneListViewModel. Static factories either inflate that layout or
 * wrap a view inflated from it. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and delegate. A concrete subclass supplies the three views
 * to the constructor and implements setViewModel, which fills the mViewModel field that
 * getViewModel returns.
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
import com.lorvavan.goumee.ui.brandzone.viewmodel.BrandZoneListViewModel;
import com.lorvavan.goumee.widget.EmptyView;

public abstract class FragmentBrandzoneItemBinding extends ViewDataBinding {

    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView ivBackTop;
    @NonNull
    public final XRecycleView recycler;
    @Bindable
    protected BrandZoneListViewModel mViewModel;

    /**
     * Keeps the three subclass-supplied views as final fields; _localFieldCount is passed up as
     * the number of observable fields to track.
     */
    protected FragmentBrandzoneItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EmptyView emptyView
        , ImageView ivBackTop
        , XRecycleView recycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.recycler = recycler;
    }

    public abstract void setViewModel(@Nullable BrandZoneListViewModel viewModel);

    @Nullable
    public BrandZoneListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot true adds the inflated view to root; false only borrows root's layout
     * parameters.
     */
    @NonNull
    public static FragmentBrandzoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBrandzoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBrandzoneItemBinding>inflate(inflater, R.layout.fragment_brandzone_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBrandzoneItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the caller gets a detached view tree to attach
     * later.
     */
    @NonNull
    public static FragmentBrandzoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBrandzoneItemBinding>inflate(inflater, R.layout.fragment_brandzone_item, null, false, bindingComponent);
    }
    public static FragmentBrandzoneItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on the view having been inflated from fragment_brandzone_item.
     */
    public static FragmentBrandzoneItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBrandzoneItemBinding)bind(bindingComponent, view, R.layout.fragment_brandzone_item);
    }
}
