/*
 * Binds the free-samples screen's views and holds one dirty-flag word. A static table maps each
 * view id to a slot in the array that mapBindings fills. The constructor passes those slots to the
 * superclass as typed views and then marks everything dirty. invalidateAll sets the flag word,
 * hasPendingBindings reads it and executeBindings clears it, all under the object's lock. The one
 * variable, a view model, is only stored, and executeBindings updates no view.
 */
package com.lorvavan.goumee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityFreeSamplesBindingImpl extends ActivityFreeSamplesBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot in the bindings array that mapBindings fills for that view id.
        // Slot 0 is not in this table, and the constructor reads it as a LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorvavan.goumee.R.id.topview, 1);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.iv_back, 2);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.tv_title, 3);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.tv_right, 4);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.div, 5);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.tab_layout, 6);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.ll_screen, 7);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.tv_nomal, 8);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.tv_sale, 9);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.rl_price, 10);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.sca_price, 11);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.iv_price_arrow, 12);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.tv_commission, 13);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.rl_classification, 14);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.tv_screen, 15);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.iv_classic_arrow, 16);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.recycler, 17);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.iv_back_top, 18);
        sViewsWithIds.put(com.lorvavan.goumee.R.id.empty_view, 19);
    }

    public ActivityFreeSamplesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the array length. It covers slots 0 to 19: the 19 mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFreeSamplesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor. For example, R.id.div maps to 5,
        // so bindings[5] goes in as the first view. The 0 is the count of observed local fields,
        // which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (com.lorvavan.goumee.widget.EmptyView) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.brilavik.mvvmframework.widget.XRecycleView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.support.design.widget.TabLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        this.funtions.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as soon as it is built.
        invalidateAll();
    }

    @Override
    public  void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced by 0x2 once
                // the constructor has run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed, and the check runs under the same lock
            // that writes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // An object of any other type throws ClassCastException here. Ids other than 1 return
            // false, so the caller can tell the variable was not taken.
            setViewModel((com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel ViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under the lock that invalidateAll uses, so an
            // invalidation cannot slip in between them and be cleared without being seen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
