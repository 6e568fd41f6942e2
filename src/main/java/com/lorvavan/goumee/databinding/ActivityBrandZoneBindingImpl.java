/*
 * Turns one inflated view tree into an ActivityBrandZoneBinding. The public constructor has
 * mapBindings gather the root LinearLayout and three id-mapped views into an array. The private
 * constructor casts those views and hands them to the superclass. No view reads the view model, so
 * setViewModel just stores it, and each binding pass only resets the dirty flags that
 * invalidateAll raised.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.brandzone.viewmodel.BrandZoneViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Concrete binding for R.layout.activity_brand_zone; views are found by id only, with no
 * expressions.
 */
public class ActivityBrandZoneBindingImpl extends ActivityBrandZoneBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the bindings array, and slot 0 is taken by the root, so the highest
        // slot here is 3.
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.iv_back_top, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBrandZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array length for slots 0 to 3, so a new id given slot 4 needs it raised to
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBrandZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: bindings[3], the
        // R.id.empty_view view, comes first and must really be an EmptyView, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (EmptyView) bindings[3]
                , (ImageView) bindings[2]
                , (XRecycleView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer ran just after super() and left all 64 flag bits set; this call
        // narrows them to 0x2 and asks the base class to schedule a binding pass.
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
        // Only id 1 is accepted; any other id returns false and leaves mViewModel as it was.
        if (1 == variableId) {
            setViewModel((BrandZoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrandZoneViewModel ViewModel) {
        // Sets no dirty flag and requests no rebind, so replacing the view model triggers no
        // binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no field is observed and no change can
        // call for a rebind.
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
