/*
 * Concrete fragment_secondsub binding: thirteen ids map to slots 1 to 13, and mapBindings gathers
 * them, with the root in slot 0, into a 14-element array. Unlike the sibling bindings, the root
 * LinearLayout in slot 0 is passed to the superclass as a constructor argument instead of being
 * kept in a local field, and the constructor clears the tag on the inherited funtions view.
 * invalidateAll sets 0x2 and requests a rebind, and executeBindings only clears the flags.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavik.mvvmframework.widget.XRecycleView;
import com.lorvavan.goumee.BR;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.viewmodel.SecondSubViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Concrete fragment_secondsub binding with only id lookups and no expressions.
 */
public class FragmentSecondsubBindingImpl extends FragmentSecondsubBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ll_screen is slot 1 and reaches the superclass as the sixth view argument, after the
        // root in second place.
        sViewsWithIds.put(R.id.ll_screen, 1);
        sViewsWithIds.put(R.id.tv_nomal, 2);
        sViewsWithIds.put(R.id.tv_sale, 3);
        sViewsWithIds.put(R.id.rl_price, 4);
        sViewsWithIds.put(R.id.sca_price, 5);
        sViewsWithIds.put(R.id.iv_price_arrow, 6);
        sViewsWithIds.put(R.id.tv_commission, 7);
        sViewsWithIds.put(R.id.rl_classification, 8);
        sViewsWithIds.put(R.id.tv_screen, 9);
        sViewsWithIds.put(R.id.iv_classic_arrow, 10);
        sViewsWithIds.put(R.id.recycler, 11);
        sViewsWithIds.put(R.id.empty_view, 12);
        sViewsWithIds.put(R.id.iv_back_top, 13);
    }

    public FragmentSecondsubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is slot 0 plus the thirteen mapped ids. Slot 0 is still filled even though
        // the table has no entry for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentSecondsubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three ImageViews and five TextViews are passed here, so an index swapped among views of
        // the same type still casts but binds the wrong view.
        super(bindingComponent, root, 0
                , (EmptyView) bindings[12]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[13]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[1]
                , (XRecycleView) bindings[11]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
        );
        // Clears the view tag that data binding used while mapping; funtions is an inherited
        // field.
        funtions.setTag(null);
        // Stores this binding on root for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 1 (0x2), then schedules executeBindings.
     */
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

    /**
     * Returns true only for BR.viewModel, after casting the value to SecondSubViewModel; any other
     * id yields false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SecondSubViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SecondSubViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock so hasPendingBindings turns false; no view is
     * written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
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
