/*
 * Concrete binding for activity_kuran_welfare. The public constructor walks the inflated tree once
 * to collect the views with ids into an array, then casts each slot into the parent's fields.
 * Pending work is tracked in mDirtyFlags under the object's lock: invalidateAll sets a bit and
 * asks for a rebind, hasPendingBindings reports any set bit, and executeBindings clears them.
 * setVariable is the generic entry point and forwards the view model to setViewModel.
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

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.livescheduling.viewmodel.WelfaregViewModel;

public class ActivityKuranWelfareBindingImpl extends ActivityKuranWelfareBinding {

    /**
     * Set to null in the static block, so mapBindings resolves no included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so ids use slots 1 to 38, which is why the constructor asks for 39 slots. For example,
        // R.id.tv_time lands in slot 3, which the constructor casts to TextView and passes as
        // tvTime.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.rl_status, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.div, 5);
        sViewsWithIds.put(R.id.rl_goods, 6);
        sViewsWithIds.put(R.id.iv_goods, 7);
        sViewsWithIds.put(R.id.tv_goods_name, 8);
        sViewsWithIds.put(R.id.tv_goods_specs, 9);
        sViewsWithIds.put(R.id.rl_price, 10);
        sViewsWithIds.put(R.id.tv_new, 11);
        sViewsWithIds.put(R.id.tv_new_price, 12);
        sViewsWithIds.put(R.id.tv_old_price, 13);
        sViewsWithIds.put(R.id.tv_limit_num, 14);
        sViewsWithIds.put(R.id.ll_welfare, 15);
        sViewsWithIds.put(R.id.rl_welfare_reduction, 16);
        sViewsWithIds.put(R.id.tv_welfare_reduction, 17);
        sViewsWithIds.put(R.id.rl_welfare_duofa, 18);
        sViewsWithIds.put(R.id.tv_welfare_duofa, 19);
        sViewsWithIds.put(R.id.rl_welfare_zhengpin, 20);
        sViewsWithIds.put(R.id.tv_welfare_zhengpin, 21);
        sViewsWithIds.put(R.id.tv_mark_tips, 22);
        sViewsWithIds.put(R.id.tv_mark, 23);
        sViewsWithIds.put(R.id.ll_coupon, 24);
        sViewsWithIds.put(R.id.rl_welfare_coupon, 25);
        sViewsWithIds.put(R.id.tv_welfare_coupon, 26);
        sViewsWithIds.put(R.id.copy_coupon, 27);
        sViewsWithIds.put(R.id.rl_commission, 28);
        sViewsWithIds.put(R.id.rl_welfare_commission, 29);
        sViewsWithIds.put(R.id.tv_commission_title, 30);
        sViewsWithIds.put(R.id.tv_welfare_commission, 31);
        sViewsWithIds.put(R.id.rl_open_yinghuo, 32);
        sViewsWithIds.put(R.id.tv_open_yinhuo, 33);
        sViewsWithIds.put(R.id.copy_commission1, 34);
        sViewsWithIds.put(R.id.copy_commission, 35);
        sViewsWithIds.put(R.id.rl_toast, 36);
        sViewsWithIds.put(R.id.iv_feed, 37);
        sViewsWithIds.put(R.id.tv_feed_Result, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityKuranWelfareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root once and returns an Object array of 39 entries, filled according
        // to sViewsWithIds, before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityKuranWelfareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, not slot order, so each index must match
        // the id map. A local field count of 0 means no observable fields are registered, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (TextView)bindings[35]
            , (TextView)bindings[34]
            , (TextView)bindings[27]
            , (View) bindings[5]
            , (ImageView) bindings[37]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[28]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[32]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[36]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[20]
            , (View) bindings[1]
            , (TextView) bindings[30]
            , (TextView) bindings[38]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[33]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[31]
            , (TextView) bindings[26]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[21]
            );
        // Slot 0 is the root RelativeLayout. Its tag is cleared after mapping, and setRootTag then
        // marks the root with this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, because field initializers execute once super
        // returns, and schedules the first binding pass for the new instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped and only flag 1 remains
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flags are 0x2, so this returns true until
            // executeBindings resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is recognised; its value is cast and passed to setViewModel, so a value of
        // another type fails that cast. Any other id leaves the binding unchanged and returns
        // false, letting the caller tell that it was not handled.
        if (1 == variableId) {
            setViewModel((WelfaregViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WelfaregViewModel ViewModel) {
        // Stores the model in the field inherited from the parent, where getViewModel reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked block, so a concurrent invalidateAll is either
        // seen here or left set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no rebind is needed for any observed field
        // change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
