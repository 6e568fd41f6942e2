/*
 * Binds the collect layout to a CollectViewModel. mapBindings fills four slots: the root
 * LinearLayout at slot 0 by tag and three views at slots 1 to 3 by id. The private constructor
 * then hands them to the superclass. A lock-guarded long of dirty bits ties invalidateAll,
 * hasPendingBindings and executeBindings together.
 */
package com.lorvavan.goumee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvavan.goumee.R;

public class ActivityCollectBindingImpl extends ActivityCollectBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.iv_back_top, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public ActivityCollectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCollectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass order. For example, the EmptyView comes from slot 3, the
        // slot R.id.empty_view is mapped to.
        super(bindingComponent, root, 0
            , (com.lorvavan.goumee.widget.EmptyView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.brilavik.mvvmframework.widget.XRecycleView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The slot-0 view becomes the superclass's rootLayout, so its tag is cleared through that
        // handle.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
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
        // Returns false for any id other than 1, without changing state.
        boolean variableSet = true;
        // the only bound variable is the view model
        if (1 == variableId) {
            setViewModel((com.lorvavan.goumee.ui.collect.CollectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavan.goumee.ui.collect.CollectViewModel ViewModel) {
        // Stores the model only; no rebind is scheduled.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset are atomic under the lock, and no view is changed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
