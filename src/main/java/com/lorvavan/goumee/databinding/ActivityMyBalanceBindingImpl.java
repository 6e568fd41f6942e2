/*
 * Creates the binding for the my-balance layout. mapBindings fills four slots with the root
 * LinearLayout and the three views keyed in sViewsWithIds, and the private constructor casts and
 * forwards them. With no binding expressions, the dirty flags just mark that a pass is due, and
 * executeBindings ends the pass by zeroing them.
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

import com.lorvavan.goumee.BR;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.cash.viewmodel.CashViewModel;

/**
 * Concrete activity_my_balance binding with only id lookups and no expressions.
 */
public class ActivityMyBalanceBindingImpl extends ActivityMyBalanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_balance takes slot 1, rl_balance slot 2 and rl_cash slot 3. The constructor reads
        // rlBalance from slot 2, rlCash from slot 3 and tvBalance from slot 1.
        sViewsWithIds.put(R.id.tv_balance, 1);
        sViewsWithIds.put(R.id.rl_balance, 2);
        sViewsWithIds.put(R.id.rl_cash, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMyBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first pass, so hasPendingBindings reports
        // true right after construction.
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
        if (BR.viewModel == variableId) {
            // Only the id is checked, so a value of the wrong type throws ClassCastException here
            // rather than returning false.
            setViewModel((CashViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CashViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings returns false until invalidateAll sets the 0x2 bit
            // again.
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
