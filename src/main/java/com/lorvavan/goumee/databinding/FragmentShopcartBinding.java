/*
 * Declares the typed binding for fragment_shopcart: ten public view fields and a protected
 * ShopCartViewModel slot, set through the protected constructor by a concrete subclass. The static
 * inflate overloads fill in DataBindingUtil's default component and, when no parent is passed, a
 * null parent with no attach; all of them reach DataBindingUtil.inflate with this layout id. bind
 * wraps an already inflated root. Views are read directly from the final fields, and the model
 * through getViewModel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.shopcart.viewmodel.ShopCartViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Typed handle on R.layout.fragment_shopcart, with one ShopCartViewModel variable.
 */
public abstract class FragmentShopcartBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ShopCartViewModel mViewModel;
    // views
    @NonNull
    public final TextView allCheck;
    /**
     * Plain View type, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divBottom;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final XRecycleView recycler;
    @NonNull
    public final RelativeLayout rlSubmit;
    @NonNull
    public final TextView tvDetele;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvPrive;
    @NonNull
    public final TextView tvSubmit;

    //getters
    @Nullable
    public ShopCartViewModel getViewModel() {
        // Returns what setViewModel last stored, or null if nothing was set.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable ShopCartViewModel viewModel);

    @NonNull
    public static FragmentShopcartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopcartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the new view is added to root; with false, it stays detached
        // while root still supplies layout parameters.
        return (FragmentShopcartBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_shopcart, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopcartBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component, then uses the detached overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopcartBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the view comes back detached and its root layout
        // parameters are not resolved against a container.
        return (FragmentShopcartBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_shopcart, null, false, bindingComponent);
    }

    public static FragmentShopcartBinding bind(@NonNull View view) {
        // Default-component form of bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentShopcartBinding bind(@NonNull View view,
                                               @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.fragment_shopcart, or the bind fails.
        return (FragmentShopcartBinding) bind(bindingComponent, view, R.layout.fragment_shopcart);
    }

    /**
     * The argument order fixes how the subclass must pass its views. allCheck, tvDetele, tvEdit,
     * tvPrive and tvSubmit are all TextViews, so a swap among them casts fine but binds the wrong
     * view to a field.
     */
    protected FragmentShopcartBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      TextView allCheck,
                                      View divBottom,
                                      EmptyView emptyView,
                                      ImageView ivCheck,
                                      XRecycleView recycler,
                                      RelativeLayout rlSubmit,
                                      TextView tvDetele,
                                      TextView tvEdit,
                                      TextView tvPrive,
                                      TextView tvSubmit) {
        // localFieldCount is the number of observable fields the subclass tracks, and it is handed
        // straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.allCheck = allCheck;
        this.divBottom = divBottom;
        this.emptyView = emptyView;
        this.ivCheck = ivCheck;
        this.recycler = recycler;
        this.rlSubmit = rlSubmit;
        this.tvDetele = tvDetele;
        this.tvEdit = tvEdit;
        this.tvPrive = tvPrive;
        this.tvSubmit = tvSubmit;
    }
}
