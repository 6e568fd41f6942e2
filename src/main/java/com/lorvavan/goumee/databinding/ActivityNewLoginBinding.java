/*
 * Exposes the ten id-carrying views of R.layout.activity_new_login (two EditText, two ImageView
 * and six TextView) and holds a LoginViewModel variable. An instance comes from an inflate
 * overload, which hands the layout id to DataBindingUtil.inflate, or from bind on a view already
 * inflated from that layout. Either way DataBindingUtil builds the concrete subclass, which finds
 * the views and passes them up through the protected constructor. The view fields are final, so
 * they point at the same views for the life of the binding, while mViewModel can be replaced at
 * any time through the abstract setter.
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
import com.lorvavan.goumee.ui.regist.viewmodel.LoginViewModel;

/**
 * Typed handle on R.layout.activity_new_login, with one LoginViewModel variable.
 */
public abstract class ActivityNewLoginBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected LoginViewModel mViewModel;
    // views
    @NonNull
    public final EditText etCheckcode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivClearCode;
    @NonNull
    public final ImageView ivClearPhone;
    @NonNull
    public final TextView tvGetcheckcode;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvPrivateGreement;
    @NonNull
    public final TextView tvRegist;
    @NonNull
    public final TextView tvSettleGreement;
    @NonNull
    public final TextView tvUserGreement;

    //getters
    @Nullable
    public LoginViewModel getViewModel() {
        // Returns the last stored LoginViewModel, which is null until a setter call.
        return mViewModel;
    }

    //setters
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Supplies the default DataBindingComponent, which is whatever was last set through
        // DataBindingUtil.setDefaultComponent, or null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent lets LayoutInflater size the root from its layout params;
        // attachToRoot true also adds the root to that parent.
        return (ActivityNewLoginBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_new_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's own layout_ attributes are not applied until it is
        // added somewhere.
        return (ActivityNewLoginBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_new_login, null, false, bindingComponent);
    }

    public static ActivityNewLoginBinding bind(@NonNull View view) {
        // Delegates with the default component; the layout check happens in the two-argument
        // overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewLoginBinding bind(@NonNull View view,
                                               @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of R.layout.activity_new_login, or the bind fails.
        return (ActivityNewLoginBinding) bind(bindingComponent, view, R.layout.activity_new_login);
    }

    /**
     * Parameters run in alphabetical order of field name, not in layout order. The concrete class
     * must pass each view in this position, and swapping two TextView arguments would still
     * compile but wire the wrong views. localFieldCount is 0 from the concrete class, since no
     * observable fields are tracked.
     */
    protected ActivityNewLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      EditText etCheckcode,
                                      EditText etPhone,
                                      ImageView ivClearCode,
                                      ImageView ivClearPhone,
                                      TextView tvGetcheckcode,
                                      TextView tvLogin,
                                      TextView tvPrivateGreement,
                                      TextView tvRegist,
                                      TextView tvSettleGreement,
                                      TextView tvUserGreement) {
        super(bindingComponent, root, localFieldCount);
        this.etCheckcode = etCheckcode;
        this.etPhone = etPhone;
        this.ivClearCode = ivClearCode;
        this.ivClearPhone = ivClearPhone;
        this.tvGetcheckcode = tvGetcheckcode;
        this.tvLogin = tvLogin;
        this.tvPrivateGreement = tvPrivateGreement;
        this.tvRegist = tvRegist;
        this.tvSettleGreement = tvSettleGreement;
        this.tvUserGreement = tvUserGreement;
    }
}
