/*
 * Gives Java code typed access to the seven id'd views of the activity_auth_info layout, one
 * ImageView and six TextViews, and holds the UpUserInfoViewModel attached to it. The static
 * inflate and bind methods pass the layout id to the data binding library, which builds the
 * concrete subclass and supplies the located views through the protected constructor. The view
 * model is written through the abstract setViewModel and read back with getViewModel.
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
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.authentication.viewmodel.UpUserInfoViewModel;

public abstract class ActivityAuthInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBank;

    @NonNull
    public final TextView tvBankName;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvIdcard;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvSure;

    @Bindable
    protected UpUserInfoViewModel mViewModel;

    /**
     * Parameters follow the alphabetical order of the field names, so a subclass must pass views
     * by position; six of them share the TextView type, so a swapped pair would compile and
     * silently mix up tvName and tvIdcard, for example.
     */
    protected ActivityAuthInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivBank, TextView tvBankName, TextView tvEndTime, TextView tvIdcard, TextView tvName, TextView tvStartTime, TextView tvSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBank = ivBank;
        this.tvBankName = tvBankName;
        this.tvEndTime = tvEndTime;
        this.tvIdcard = tvIdcard;
        this.tvName = tvName;
        this.tvStartTime = tvStartTime;
        this.tvSure = tvSure;
    }

    /**
     * Implementations decide whether storing the model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable UpUserInfoViewModel viewModel);

    @Nullable
    public UpUserInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params and the caller adds the view.
        return (ActivityAuthInfoBinding) DataBindingUtil.<ActivityAuthInfoBinding>inflate(inflater, R.layout.activity_auth_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the returned root view has no parent, so the caller must
        // attach it.
        return (ActivityAuthInfoBinding) DataBindingUtil.<ActivityAuthInfoBinding>inflate(inflater, R.layout.activity_auth_info, null, false, bindingComponent);
    }

    public static ActivityAuthInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must already be inflated from activity_auth_info; the layout id is what lets
        // the library choose this binding class.
        return (ActivityAuthInfoBinding)bind(bindingComponent, view, R.layout.activity_auth_info);
    }
}
