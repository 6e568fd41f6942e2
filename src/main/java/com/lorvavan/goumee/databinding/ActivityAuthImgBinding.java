/*
 * Gives Java code typed access to the eleven id'd views of the activity_auth_img layout and holds
 * the AuthViewModel attached to it. The views fall into three groups named bank face, idcart back
 * and idcart face, each made of a RelativeLayout, a RoundRectImageView and a reset TextView, plus
 * tvSureAuth and tvTag. The static inflate and bind methods pass the layout id to the data binding
 * library, which builds the concrete subclass and supplies the located views through the protected
 * constructor. The view model is written through the abstract setViewModel and read back with
 * getViewModel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.authentication.viewmodel.AuthViewModel;
import com.lorvavan.goumee.widget.RoundRectImageView;

public abstract class ActivityAuthImgBinding extends ViewDataBinding {

    @NonNull
    public final RoundRectImageView ivBankFace;

    @NonNull
    public final RoundRectImageView ivIdcartBack;

    @NonNull
    public final RoundRectImageView ivIdcartFace;

    @NonNull
    public final RelativeLayout rlBankFace;

    @NonNull
    public final RelativeLayout rlIdcartBack;

    @NonNull
    public final RelativeLayout rlIdcartFace;

    @NonNull
    public final TextView tvResetBankFace;

    @NonNull
    public final TextView tvResetIdcartBack;

    @NonNull
    public final TextView tvResetIdcartFace;

    @NonNull
    public final TextView tvSureAuth;

    @NonNull
    public final TextView tvTag;

    @Bindable
    protected AuthViewModel mViewModel;

    /**
     * Parameters follow the alphabetical order of the field names, not their order in the layout,
     * so a subclass must pass views position by position; for example ivBankFace comes first
     * although its view sits in slot 9 of the subclass's array. Swapping two arguments of the same
     * type would compile and silently mix up the fields.
     */
    protected ActivityAuthImgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RoundRectImageView ivBankFace, RoundRectImageView ivIdcartBack, RoundRectImageView ivIdcartFace, RelativeLayout rlBankFace, RelativeLayout rlIdcartBack, RelativeLayout rlIdcartFace, TextView tvResetBankFace, TextView tvResetIdcartBack, TextView tvResetIdcartFace, TextView tvSureAuth, TextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBankFace = ivBankFace;
        this.ivIdcartBack = ivIdcartBack;
        this.ivIdcartFace = ivIdcartFace;
        this.rlBankFace = rlBankFace;
        this.rlIdcartBack = rlIdcartBack;
        this.rlIdcartFace = rlIdcartFace;
        this.tvResetBankFace = tvResetBankFace;
        this.tvResetIdcartBack = tvResetIdcartBack;
        this.tvResetIdcartFace = tvResetIdcartFace;
        this.tvSureAuth = tvSureAuth;
        this.tvTag = tvTag;
    }

    /**
     * Implementations decide whether storing the model also schedules a rebind.
     */
    public abstract void setViewModel(@Nullable AuthViewModel viewModel);

    @Nullable
    public AuthViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAuthImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the process-wide default
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params and the caller adds the view.
        return (ActivityAuthImgBinding) DataBindingUtil.<ActivityAuthImgBinding>inflate(inflater, R.layout.activity_auth_img, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAuthImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAuthImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the returned root view has no parent, so the caller must
        // attach it.
        return (ActivityAuthImgBinding) DataBindingUtil.<ActivityAuthImgBinding>inflate(inflater, R.layout.activity_auth_img, null, false, bindingComponent);
    }

    public static ActivityAuthImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuthImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must already be inflated from activity_auth_img; the layout id is what lets the
        // library choose this binding class.
        return (ActivityAuthImgBinding)bind(bindingComponent, view, R.layout.activity_auth_img);
    }
}
