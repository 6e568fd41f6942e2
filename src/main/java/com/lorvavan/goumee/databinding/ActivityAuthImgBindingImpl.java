/*
 * Concrete binding for activity_auth_img that finds the root LinearLayout and eleven id'd views in
 * one pass over the tree and passes the eleven views to the parent constructor. A single long,
 * mDirtyFlags, guarded by synchronized(this), tracks whether a rebind is pending: invalidateAll
 * sets it and requests a rebind, executeBindings reads and clears it, and hasPendingBindings
 * reports it. setVariable routes variable id 1 to setViewModel, which stores an AuthViewModel.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvavan.goumee.R;

public class ActivityAuthImgBindingImpl extends ActivityAuthImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the indexes read in the private constructor; for example
        // tv_tag is slot 1 and bindings[1] is the last argument passed there, becoming tvTag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tag, 1);
        sViewsWithIds.put(R.id.rl_idcart_face, 2);
        sViewsWithIds.put(R.id.iv_idcart_face, 3);
        sViewsWithIds.put(R.id.tv_reset_idcart_face, 4);
        sViewsWithIds.put(R.id.rl_idcart_back, 5);
        sViewsWithIds.put(R.id.iv_idcart_back, 6);
        sViewsWithIds.put(R.id.tv_reset_idcart_back, 7);
        sViewsWithIds.put(R.id.rl_bank_face, 8);
        sViewsWithIds.put(R.id.iv_bank_face, 9);
        sViewsWithIds.put(R.id.tv_reset_bank_face, 10);
        sViewsWithIds.put(R.id.tv_sure_auth, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAuthImgBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root in slot 0 plus the eleven mapped ids in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAuthImgBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's alphabetical field order, so indexes jump: 9, 6, 3 for the
        // three image views, then 8, 5, 2 for the layouts, then 10, 7, 4, 11, 1.
        super(bindingComponent, root, 0
            , (com.lorvavan.goumee.widget.RoundRectImageView) bindings[9]
            , (com.lorvavan.goumee.widget.RoundRectImageView) bindings[6]
            , (com.lorvavan.goumee.widget.RoundRectImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to its
        // binding.
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the 0x2L from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((com.lorvavan.goumee.ui.authentication.viewmodel.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavan.goumee.ui.authentication.viewmodel.AuthViewModel ViewModel) {
        // Stores the model only; no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so there is no change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a concurrent invalidateAll either lands
            // before and is consumed, or after and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
