/*
 * Builds the goods-list binding from an inflated tree. A static map assigns eight identified views
 * to slots 1 through 8, and mapBindings collects them into a nine-entry array with the root in
 * slot 0. The private constructor casts each slot into a base-class field. The dirty-flag word is
 * shared under the object's monitor: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it. setVariable accepts only variable id 1 and forwards it to
 * setViewModel.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvavan.goumee.R;

public class FragmentPlayTogetherGoodslistBindingImpl extends FragmentPlayTogetherGoodslistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must agree with the casts in the constructor. For example,
        // R.id.tab_layout maps to slot 1, and bindings[1] is cast to TabLayout and passed as
        // tabLayout.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.rl_head, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.v_circle, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.iv_back_top, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;

    public FragmentPlayTogetherGoodslistBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 9 slots: the eight mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentPlayTogetherGoodslistBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.lorvavan.goumee.widget.EmptyView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (com.brilavik.mvvmframework.widget.XRecycleView) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.support.design.widget.TabLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[4]
        );
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Removes the root's existing tag; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding as pending. requestRebind then asks the base class to run
            // executeBindings later.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any set bit, not only the bit that invalidateAll writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 1. A non-PlayTogetherViewModel argument throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel ViewModel) {
        // Only the field changes; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so a change is never
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags for 0 under the lock, so hasPendingBindings returns false once this
            // pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
