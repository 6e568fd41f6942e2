/*
 * Connects the new goods-list layout to its binding fields. A static map puts the tab strip in
 * slot 1 and the pager in slot 2, and mapBindings fills a three-entry array with the root in slot
 * 0. The private constructor casts those slots into the base-class fields. A dirty-flag word under
 * the object's monitor links invalidateAll, hasPendingBindings and executeBindings. setVariable
 * routes variable id 1 to setViewModel.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvavan.goumee.R;

public class FragmentPlayTogetherGoodslistNewBindingImpl extends FragmentPlayTogetherGoodslistNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These indexes must match the constructor's casts: bindings[1] becomes tabLayout and
        // bindings[2] becomes viewPager.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout rootLayout;

    public FragmentPlayTogetherGoodslistNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the two mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPlayTogetherGoodslistNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.design.widget.TabLayout) bindings[1]
                , (android.support.v4.view.ViewPager) bindings[2]
        );
        this.rootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Makes the flags nonzero so hasPendingBindings returns true; requestRebind schedules
            // the pass that clears them.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids leave the state unchanged and return false.
        if (1 == variableId) {
            setViewModel((com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel ViewModel) {
        // Assigns the field without marking anything dirty.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed a local field count of 0, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resets the flags under the same lock as invalidateAll, so a later invalidation is
            // still seen as pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
