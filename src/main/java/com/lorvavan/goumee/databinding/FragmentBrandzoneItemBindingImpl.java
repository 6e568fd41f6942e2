/*
 * Concrete binding for the brand zone item layout. The public constructor scans the root once into
 * a four-slot array, and the private constructor casts the slots into the three typed fields and
 * the root LinearLayout. It then marks the binding dirty and requests a rebind. mDirtyFlags,
 * locked on this, ties invalidateAll, hasPendingBindings and executeBindings together. The view
 * model is only stored, and executeBindings clears the flags without updating any view.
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
import com.lorvavan.goumee.ui.brandzone.viewmodel.BrandZoneListViewModel;
import com.lorvavan.goumee.widget.EmptyView;

public class FragmentBrandzoneItemBindingImpl extends FragmentBrandzoneItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root LinearLayout, so recycler, iv_back_top and empty_view take
        // slots 1, 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.iv_back_top, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentBrandzoneItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the array: the root plus three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBrandzoneItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are given in parameter order, reversing the indices: emptyView is bindings[3],
        // ivBackTop is bindings[2] and recycler is bindings[1]. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (EmptyView) bindings[3]
            , (ImageView) bindings[2]
            , (XRecycleView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can attach this binding to the root, letting bind()
        // on that view recover it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer, which ran before the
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
        // Only id 1 is accepted and any other returns false; a value that is not a
        // BrandZoneListViewModel makes the cast throw ClassCastException.
        if (1 == variableId) {
            setViewModel((BrandZoneListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BrandZoneListViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the binding watches no observable fields.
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
