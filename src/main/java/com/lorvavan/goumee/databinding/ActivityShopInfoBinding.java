/*
 * Exposes the activity_shop_info layout as a typed object with seven id-bound views and a
 * ShopViewModel slot. Every inflate and bind overload funnels into DataBindingUtil with
 * R.layout.activity_shop_info and casts the result to this type. The protected constructor takes
 * the views in alphabetical field order, not layout order, so a subclass must pass each looked-up
 * view in the matching position. The view model is read through getViewModel and written only by
 * the subclass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.ShopViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Typed handle on R.layout.activity_shop_info, with one ShopViewModel variable.
 */
public abstract class ActivityShopInfoBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ShopViewModel mViewModel;
    // views
    @NonNull
    public final EmptyView emptyView;
    /**
     * Like the other view fields, set once in the constructor; a swapped argument would store the
     * wrong ImageView here.
     */
    @NonNull
    public final ImageView ivBackTop;
    /**
     * Shares its type with ivBackTop, so the compiler cannot catch the two being passed in the
     * wrong order.
     */
    @NonNull
    public final ImageView ivShopLogo;
    @NonNull
    public final LinearLayout llScore;
    /**
     * nick and tvScore are both TextView, so their constructor positions must match the intended
     * views.
     */
    @NonNull
    public final TextView nick;
    /**
     * Typed as the XRecycleView widget, not a plain RecyclerView, so its own API is reachable
     * here.
     */
    @NonNull
    public final XRecycleView recycler;
    @NonNull
    public final TextView tvScore;

    //getters
    @Nullable
    public ShopViewModel getViewModel() {
        // Holds null until a subclass stores a model.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable ShopViewModel viewModel);

    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated tree becomes a child of
        // root. Otherwise it is only measured against root's params, if root is given.
        return (ActivityShopInfoBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_shop_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards through the default component to the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and attachToRoot false, so the caller places getRoot() itself.
        return (ActivityShopInfoBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_shop_info, null, false, bindingComponent);
    }

    public static ActivityShopInfoBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopInfoBinding bind(@NonNull View view,
                                               @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_shop_info, or the bind fails.
        return (ActivityShopInfoBinding) bind(bindingComponent, view, R.layout.activity_shop_info);
    }

    protected ActivityShopInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      EmptyView emptyView,
                                      ImageView ivBackTop,
                                      ImageView ivShopLogo,
                                      LinearLayout llScore,
                                      TextView nick,
                                      XRecycleView recycler,
                                      TextView tvScore) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.ivBackTop = ivBackTop;
        this.ivShopLogo = ivShopLogo;
        this.llScore = llScore;
        this.nick = nick;
        this.recycler = recycler;
        this.tvScore = tvScore;
    }
}
