/*
 * Concrete binding for the achievement center layout: the constructor walks the root view once,
 * collecting the views listed in sViewsWithIds into an array, and hands each to the parent's final
 * fields. A dirty-flag word tracks pending work; invalidateAll sets it and asks for a rebind.
 * executeBindings only clears it, so no view is filled from the view model.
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

import com.brilavik.mvvmframework.widget.UnScollListView;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.AchievementViewModel;

public class ActivityAchievementCenterBindingImpl extends ActivityAchievementCenterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids use 1 to
     * 22.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topview, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_time, 4);
        sViewsWithIds.put(R.id.iv_time, 5);
        sViewsWithIds.put(R.id.tv_head_date, 6);
        sViewsWithIds.put(R.id.tv_explain, 7);
        sViewsWithIds.put(R.id.relative, 8);
        sViewsWithIds.put(R.id.tv_head_pay_per, 9);
        sViewsWithIds.put(R.id.pay_per, 10);
        sViewsWithIds.put(R.id.tv_head_settlement_per, 11);
        sViewsWithIds.put(R.id.settlement_per, 12);
        sViewsWithIds.put(R.id.tv_head_settlement_real, 13);
        sViewsWithIds.put(R.id.settlement_real, 14);
        sViewsWithIds.put(R.id.ll_list, 15);
        sViewsWithIds.put(R.id.tv_date, 16);
        sViewsWithIds.put(R.id.tv_pay_num, 17);
        sViewsWithIds.put(R.id.tv_pay_per, 18);
        sViewsWithIds.put(R.id.tv_settlement_per, 19);
        sViewsWithIds.put(R.id.nodata, 20);
        sViewsWithIds.put(R.id.list, 21);
        // For example fragmen_fragment goes to slot 22, which the constructor casts to
        // RelativeLayout for fragmenFragment.
        sViewsWithIds.put(R.id.fragmen_fragment, 22);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAchievementCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the 22 mapped slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityAchievementCenterBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Argument order must match the parent constructor's parameter order, not the slot
        // numbers; localFieldCount is 0 because no observable field is watched.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[22]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (UnScollListView) bindings[21]
                , (LinearLayout) bindings[15]
                , (View) bindings[20]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, which the flag map lists as null; this replaces the all-ones
            // initial value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout.
        if (1 == variableId) {
            setViewModel((AchievementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AchievementViewModel ViewModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so no binding
        // pass follows from this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under the lock; the value read is not used afterwards.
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
