/*
 * Concrete binding for activity_new_people_exclusive. The static table maps the recycler,
 * back-to-top and empty-view ids to slots 1–3 of the array that mapBindings fills, and slot 0
 * holds the root LinearLayout. The public constructor walks the root once through mapBindings,
 * passes the slots to the parent, tags the root and calls invalidateAll to schedule a first
 * rebind. mDirtyFlags is guarded by synchronized(this): invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it. No expressions are bound, so setting the view model
 * never changes a view.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvavan.goumee.R;

public class ActivityNewPeopleExclusiveBindingImpl extends ActivityNewPeopleExclusiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // The values are array indexes. With a size of 4 passed to mapBindings, index 0 is the
        // root and indexes 1, 2 and 3 match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.iv_back_top, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewPeopleExclusiveBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 must stay one above the largest index in sViewsWithIds, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityNewPeopleExclusiveBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false, because nothing
        // observable is registered.
        super(bindingComponent, root, 0
            , (com.lorvavan.goumee.widget.EmptyView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.brilavik.mvvmframework.widget.XRecycleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root LinearLayout's tag lets setRootTag then store this binding on root, so
        // the binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // zeroes the flags.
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
        // Only variable id 1 is accepted. Any other id returns false so the caller knows nothing
        // was set, and a value of the wrong type fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((com.lorvavan.goumee.ui.home.viewmodel.SecondSubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvavan.goumee.ui.home.viewmodel.SecondSubViewModel ViewModel) {
        // Only stores the reference; there is no change notification or rebind request, so no view
        // reacts to a new model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock; the copy is not read afterwards, since no
        // views depend on it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
