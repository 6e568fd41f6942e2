/*
 * Gives typed access to the views of the activity_express_detail layout and holds a HomeViewModel
 * slot. Callers get an instance only through the static inflate and bind factories. Each factory
 * passes this layout's resource id to the data-binding library and casts the result to this type.
 * A concrete subclass finds the child views, hands them to the protected constructor in a fixed
 * order and implements setViewModel. The view fields are final and set once, so each binding stays
 * tied to the view tree it was built from.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.viewmodel.HomeViewModel;

import wendu.dsbridge.X5DWebView;

public abstract class ActivityExpressDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View layoutError;
    @NonNull
    public final RelativeLayout topviewBg;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vBar;
    /**
     * Typed as X5DWebView rather than a plain WebView, so callers reach its own methods without a
     * cast.
     */
    @NonNull
    public final X5DWebView webView;
    @NonNull
    public final LinearLayout webViewRoot;
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * Stores views the subclass has already located. _localFieldCount tells the base class how
     * many observable fields to track.
     */
    protected ActivityExpressDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, View layoutError, RelativeLayout topviewBg, TextView tvTitle, View vBar
        , X5DWebView webView, LinearLayout webViewRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.layoutError = layoutError;
        this.topviewBg = topviewBg;
        this.tvTitle = tvTitle;
        this.vBar = vBar;
        this.webView = webView;
        this.webViewRoot = webViewRoot;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component. With attachToRoot false, root only supplies layout parameters
     * and the returned view is not added to it.
     */
    @NonNull
    public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExpressDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_express_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout parameters are applied to
     * the returned root.
     */
    @NonNull
    public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExpressDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExpressDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_express_detail, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new tree, using the
     * default component.
     */
    public static ActivityExpressDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpressDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityExpressDetailBinding)bind(bindingComponent, view, R.layout.activity_express_detail);
    }
}
