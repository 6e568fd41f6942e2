/*
 * Concrete binding for the brand order layout. The public constructor scans the root once into a
 * three-slot array, and the private constructor casts the slots into tabLayout, viewPager and the
 * root LinearLayout, then schedules a rebind. mDirtyFlags, guarded by synchronized(this), links
 * invalidateAll, hasPendingBindings and executeBindings. The view model is only stored, and
 * executeBindings clears the flags without touching any view.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;

public class FragmentBrandOrderBindingImpl extends FragmentBrandOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root LinearLayout, so tab_layout lands in slot 1 and
        // viewPager in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentBrandOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the array: the root plus two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBrandOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and constructor order agree: bindings[1] is the TabLayout and
        // bindings[2] the ViewPager. The 0 means no observable fields are registered.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's existing tag so setRootTag can record this binding on the root, letting
        // bind() on that view find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones value from the field initializer, which runs before the
                // constructor body, leaving only bit 0x2 pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 1, returning false for any other; a value that is not an OrderViewModel
        // makes the cast throw ClassCastException.
        if (1 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there are no observable fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
