/*
 * Gives typed access to the activity_web_view layout through one X5DWebView field and a
 * HomeViewModel variable. Each inflate and bind overload without a component argument forwards to
 * its twin with DataBindingUtil's default component, and the twins look up
 * R.layout.activity_web_view. The concrete subclass constructor fills webView with the view it
 * finds.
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

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.viewmodel.HomeViewModel;
import wendu.dsbridge.X5DWebView;

/**
 * Typed handle on R.layout.activity_web_view, with one HomeViewModel variable.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected HomeViewModel mViewModel;
    // views
    @NonNull
    public final X5DWebView webView;

    //getters
    @Nullable
    public HomeViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null before any call.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil building the binding registered for
        // activity_web_view. With attachToRoot true, the inflated tree is added to root.
        return (ActivityWebViewBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_web_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Passes a null root and attachToRoot false, so the web view's tree comes back unattached
        // for the caller to place.
        return (ActivityWebViewBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_web_view, null, false, bindingComponent);
    }

    public static ActivityWebViewBinding bind(@NonNull View view) {
        // Uses the default component, as with inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWebViewBinding bind(@NonNull View view,
                                              @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_web_view, or the bind fails.
        return (ActivityWebViewBinding) bind(bindingComponent, view, R.layout.activity_web_view);
    }

    /**
     * webView is the X5DWebView the subclass found at its mapped slot. The field is final, so it
     * stays fixed for the life of the binding.
     */
    protected ActivityWebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     X5DWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
