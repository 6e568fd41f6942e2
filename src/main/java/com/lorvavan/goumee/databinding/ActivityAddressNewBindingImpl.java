/*
 * Concrete binding for activity_address_new: the constructor maps four ids and the root into a
 * five-slot array, passes them to the parent and requests a first rebind. Dirty flags mark pending
 * work, but executeBindings only clears them, and setViewModel only stores the reference.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.address.viewmodel.AddressViewModel;
import com.lorvavan.goumee.widget.EmptyView;

public class ActivityAddressNewBindingImpl extends ActivityAddressNewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id to slot table; slot 0 is taken by the root, so the four ids use 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler, 1);
        // Example: empty_view maps to slot 2, cast to EmptyView for emptyView.
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.rl_address, 3);
        sViewsWithIds.put(R.id.tv_add_address, 4);
    }

    public ActivityAddressNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAddressNewBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        super(bindingComponent, root, 0
                , (EmptyView) bindings[2]
                , (XRecycleView) bindings[1]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[4]);
        // Slot 0 is the root, so this clears the root's tag before setRootTag records the binding
        // on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 1 set, the bit the flag map lists as null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the 0x2 set in the constructor, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false and the variable is ignored.
        if (1 == variableId) {
            setViewModel((AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so changes are never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
