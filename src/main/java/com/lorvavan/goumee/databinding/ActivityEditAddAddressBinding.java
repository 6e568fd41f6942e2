/*
 * Wraps the activity_edit_add_address layout, exposing name, phone and detail-address inputs, each
 * with its label and a clear container, a city label and value, a switch, and delete and confirm
 * texts, along with an AddressViewModel variable. Instances come from the inflate overloads, which
 * create the views from the layout resource, or from bind, which wraps existing views. The
 * overloads without a component use DataBindingUtil's default. All fourteen views are passed to
 * the constructor, and the model is stored through the abstract setViewModel.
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
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.address.viewmodel.AddressViewModel;

/**
 * Callers work with this abstract type, while inflate and bind return a concrete instance.
 */
public abstract class ActivityEditAddAddressBinding extends ViewDataBinding {

    @NonNull
    public final TextView city;
    @NonNull
    public final RelativeLayout deleteAddressDetail;
    @NonNull
    public final RelativeLayout deleteName;
    @NonNull
    public final RelativeLayout deletePhone;
    @NonNull
    public final TextView detailAddress;
    @NonNull
    public final EditText etDetailAddress;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    @NonNull
    public final Switch switchDialogList;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvSure;
    /**
     * Read back by getViewModel. Bindable exposes it as the layout's viewModel variable.
     */
    @Bindable
    protected AddressViewModel mViewModel;

    /**
     * The views must be passed in this exact order, since several share a type: swapping etName
     * and etPhone, both EditTexts, would still compile but wire the wrong fields.
     */
    protected ActivityEditAddAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView city
            , RelativeLayout deleteAddressDetail
            , RelativeLayout deleteName
            , RelativeLayout deletePhone
            , TextView detailAddress
            , EditText etDetailAddress
            , EditText etName
            , EditText etPhone
            , TextView name
            , TextView phone
            , Switch switchDialogList
            , TextView tvCity
            , TextView tvDelete
            , TextView tvSure
    ) {
        super(bindingComponent, root, localFieldCount);
        this.city = city;
        this.deleteAddressDetail = deleteAddressDetail;
        this.deleteName = deleteName;
        this.deletePhone = deletePhone;
        this.detailAddress = detailAddress;
        this.etDetailAddress = etDetailAddress;
        this.etName = etName;
        this.etPhone = etPhone;
        this.name = name;
        this.phone = phone;
        this.switchDialogList = switchDialogList;
        this.tvCity = tvCity;
        this.tvDelete = tvDelete;
        this.tvSure = tvSure;
    }

    /**
     * A concrete subclass supplies the storage behaviour.
     */
    public abstract void setViewModel(@Nullable AddressViewModel viewModel);

    @Nullable
    public AddressViewModel getViewModel() {
        // Returns null until a model has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityEditAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the result matches the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return (ActivityEditAddAddressBinding) DataBindingUtil.<ActivityEditAddAddressBinding>inflate(inflater, R.layout.activity_edit_add_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the next overload inflates with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditAddAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEditAddAddressBinding) DataBindingUtil.<ActivityEditAddAddressBinding>inflate(inflater, R.layout.activity_edit_add_address, null, false, bindingComponent);
    }

    public static ActivityEditAddAddressBinding bind(@NonNull View view) {
        // For views already inflated, for example through setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditAddAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects which binding the library builds for the view.
        return (ActivityEditAddAddressBinding) bind(bindingComponent, view, R.layout.activity_edit_add_address);
    }
}
