/*
 * Builds the ActivityEditAddAddressBinding for an inflated view tree. The public constructor has
 * mapBindings fill a 15-slot array: slot 0 gets the root LinearLayout, and slots 1 to 14 get the
 * views found by the ids below. The private constructor casts each slot and passes it to the
 * superclass. The AddressViewModel is only stored, since no view expression reads it, and binding
 * passes do no more than raise and clear the dirty flags.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.address.viewmodel.AddressViewModel;

/**
 * Concrete binding for R.layout.activity_edit_add_address: the address form's fields, clear
 * buttons, default switch and actions, found by id only.
 */
public class ActivityEditAddAddressBindingImpl extends ActivityEditAddAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so these ids use slots 1 to 14.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.delete_name, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.delete_phone, 6);
        sViewsWithIds.put(R.id.city, 7);
        sViewsWithIds.put(R.id.tv_city, 8);
        sViewsWithIds.put(R.id.detail_address, 9);
        sViewsWithIds.put(R.id.et_detail_address, 10);
        sViewsWithIds.put(R.id.delete_address_detail, 11);
        sViewsWithIds.put(R.id.switch_dialog_list, 12);
        sViewsWithIds.put(R.id.tv_sure, 13);
        sViewsWithIds.put(R.id.tv_delete, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEditAddAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, one more than the highest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityEditAddAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. bindings[7]
        // (R.id.city) comes first as a TextView, then bindings[11] (R.id.delete_address_detail) as
        // a RelativeLayout. A slot holding another widget type makes its cast throw
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[9]
                , (EditText) bindings[10]
                , (EditText) bindings[2]
                , (EditText) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (Switch) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared now that mapBindings has placed it in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x2 set, so the binding reports pending work until its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // A non-null value that is not an AddressViewModel makes this cast throw; null passes
            // and clears the stored view model.
            setViewModel((AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressViewModel ViewModel) {
        // Stores the reference only; no flag is set and no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed because the superclass got a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to an expression: the pass only clears the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
