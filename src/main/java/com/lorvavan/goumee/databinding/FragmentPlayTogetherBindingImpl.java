/*
 * Concrete fragment_play_together binding: thirteen ids map to slots 1 to 13, and mapBindings
 * collects the matching views plus the root LinearLayout in slot 0 into a 14-element array. The
 * private constructor casts these and hands them to the superclass. The layout has no expressions,
 * so the flags only record a pending rebind. invalidateAll sets 0x2 and requests one, and
 * executeBindings clears the flags and touches no view.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.BR;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.PlayTogetherViewModel;

/**
 * Concrete fragment_play_together binding with only id lookups and no expressions.
 */
public class FragmentPlayTogetherBindingImpl extends FragmentPlayTogetherBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the field order: statusbar_h is slot 1 but reaches
        // the superclass as the sixth view argument.
        sViewsWithIds.put(R.id.statusbar_h, 1);
        sViewsWithIds.put(R.id.rl_pinbo1, 2);
        sViewsWithIds.put(R.id.tv_pinbo1, 3);
        sViewsWithIds.put(R.id.zhishiqi1, 4);
        sViewsWithIds.put(R.id.rl_pinbo2, 5);
        sViewsWithIds.put(R.id.tv_pinbo2, 6);
        sViewsWithIds.put(R.id.zhishiqi2, 7);
        sViewsWithIds.put(R.id.rl_screen, 8);
        sViewsWithIds.put(R.id.iv_scree, 9);
        sViewsWithIds.put(R.id.tv_shaixuan, 10);
        sViewsWithIds.put(R.id.rl_my_group, 11);
        sViewsWithIds.put(R.id.tv_audited_num, 12);
        sViewsWithIds.put(R.id.viewager, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPlayTogetherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root in slot 0 plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentPlayTogetherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four RelativeLayouts and four TextViews are among the arguments, so an index swapped
        // within one type still casts but binds the wrong view.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[8]
                , (View) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (ViewPager) bindings[13]
                , (View) bindings[4]
                , (View) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that data binding placed on the root for mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Afterwards only bit 1 stays set, so hasPendingBindings returns true until the scheduled
     * executeBindings clears it.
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
     * Accepts only BR.viewModel and returns false otherwise; a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PlayTogetherViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayTogetherViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Nothing is observed (local field count 0), so no change ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock, which ends the pending state; no view is written.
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
