/*
 * Wraps the inflated activity_douyin_store layout so callers get typed references to its back
 * button, search rows, status bar spacer, tab strip, pager and empty view, plus a slot for a
 * DouyinShopViewModel. An instance comes from an inflate overload, which inflates the layout
 * resource, or from bind, which works on a view tree that already exists. Each overload without a
 * component argument passes on DataBindingUtil's default component. The concrete subclass fills
 * the view fields through the constructor and implements setViewModel, whose stored value
 * getViewModel reads back.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.DouyinShopViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Abstract, so inflate and bind hand back the concrete subclass for this layout while callers only
 * see this type.
 */
public abstract class ActivityDouyinStoreBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llSearchAll;
    @NonNull
    public final View statusBarHight;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Written by the subclass's setViewModel and read by getViewModel; Bindable makes it usable as
     * the layout's viewModel variable.
     */
    @Bindable
    protected DouyinShopViewModel mViewModel;

    /**
     * Each view is already located in the inflated tree before this runs, and the fields are
     * final, so they stay the same for the life of the binding.
     */
    protected ActivityDouyinStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView back
            , EmptyView emptyView
            , LinearLayout llSearch
            , LinearLayout llSearchAll
            , View statusBarHight
            , TabLayout tabLayout
            , TextView tvSearch
            , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.back = back;
        this.emptyView = emptyView;
        this.llSearch = llSearch;
        this.llSearchAll = llSearchAll;
        this.statusBarHight = statusBarHight;
        this.tabLayout = tabLayout;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    /**
     * The subclass implements this and keeps the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable DouyinShopViewModel viewModel);

    @Nullable
    public DouyinShopViewModel getViewModel() {
        // Stays null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static ActivityDouyinStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given and attachToRoot is false, the inflater uses root for layout
        // parameters without adding the new view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDouyinStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDouyinStoreBinding) DataBindingUtil.<ActivityDouyinStoreBinding>inflate(inflater, R.layout.activity_douyin_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDouyinStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent case: the next overload inflates with a null root and attachToRoot false,
        // so the view is left detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDouyinStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDouyinStoreBinding) DataBindingUtil.<ActivityDouyinStoreBinding>inflate(inflater, R.layout.activity_douyin_store, null, false, bindingComponent);
    }

    /**
     * Reuses a view tree that has already been inflated, for example by setContentView, so nothing
     * is inflated a second time.
     */
    public static ActivityDouyinStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDouyinStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects which binding the library builds for the given view.
        return (ActivityDouyinStoreBinding) bind(bindingComponent, view, R.layout.activity_douyin_store);
    }
}
