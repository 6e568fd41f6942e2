/*
 * Wires the activity_live_data layout to its base binding. A static table of 44 ids drives a
 * single tree walk that fills a 45-slot array. The cast views are handed to the superclass
 * constructor, and the binding is marked dirty. A LiveDataViewModel can be stored, but nothing
 * reads it, so rebind passes only reset the dirty flags.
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
import com.lorvavan.goumee.ui.livescheduling.viewmodel.LiveDataViewModel;

/**
 * Concrete binding for R.layout.activity_live_data: live info, goods, commission, coupon, other
 * welfare and selling point blocks, found by id only.
 */
public class ActivityLiveDataBindingImpl extends ActivityLiveDataBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once per class load and shared by every instance, so it must not be changed after the
     * static block.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a distinct slot from 1 to 44. Slot 0 is kept for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.live_info, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.alter_date, 5);
        sViewsWithIds.put(R.id.tv_live_type, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.tv_status1, 8);
        sViewsWithIds.put(R.id.v_div, 9);
        sViewsWithIds.put(R.id.rl_goods_info, 10);
        sViewsWithIds.put(R.id.iv_goods, 11);
        sViewsWithIds.put(R.id.goods_name, 12);
        sViewsWithIds.put(R.id.tv_spe, 13);
        sViewsWithIds.put(R.id.rl_price, 14);
        sViewsWithIds.put(R.id.tv_new, 15);
        sViewsWithIds.put(R.id.tv_new_price, 16);
        sViewsWithIds.put(R.id.tv_old_price, 17);
        sViewsWithIds.put(R.id.tv_limit_num, 18);
        sViewsWithIds.put(R.id.copy_goods_link, 19);
        sViewsWithIds.put(R.id.copy_goods_link1, 20);
        sViewsWithIds.put(R.id.commission_div, 21);
        sViewsWithIds.put(R.id.rl_commission, 22);
        sViewsWithIds.put(R.id.commission, 23);
        sViewsWithIds.put(R.id.tv_commission, 24);
        sViewsWithIds.put(R.id.tv_apply, 25);
        sViewsWithIds.put(R.id.commission_dec, 26);
        sViewsWithIds.put(R.id.copy_commission_link, 27);
        sViewsWithIds.put(R.id.copy_commission_link1, 28);
        sViewsWithIds.put(R.id.rl_coupon, 29);
        sViewsWithIds.put(R.id.coupon, 30);
        sViewsWithIds.put(R.id.tv_coupon, 31);
        sViewsWithIds.put(R.id.copy_coupon_link, 32);
        sViewsWithIds.put(R.id.coupon_dec, 33);
        sViewsWithIds.put(R.id.tv_coupon_end_time, 34);
        sViewsWithIds.put(R.id.rl_other, 35);
        sViewsWithIds.put(R.id.other, 36);
        sViewsWithIds.put(R.id.tv_other_dec, 37);
        sViewsWithIds.put(R.id.tv_other_tip, 38);
        sViewsWithIds.put(R.id.rl_seller_position, 39);
        sViewsWithIds.put(R.id.copy_seller_link, 40);
        sViewsWithIds.put(R.id.tv_seller, 41);
        sViewsWithIds.put(R.id.ll_iv, 42);
        sViewsWithIds.put(R.id.iv_fuli_head, 43);
        // The last slot used is 44, which is why the constructor asks mapBindings for 45 slots.
        sViewsWithIds.put(R.id.open_yinghuo, 44);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLiveDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and puts each view whose id is in sViewsWithIds into its
        // slot. For example, R.id.alter_date lands in bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private ActivityLiveDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The first
        // argument is bindings[5] (alter_date) and the last is bindings[9] (v_div). If a layout
        // view has a different type than its cast here, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[23]
                , (TextView) bindings[26]
                , (View) bindings[21]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[32]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[40]
                , (TextView) bindings[30]
                , (TextView) bindings[33]
                , (TextView) bindings[12]
                , (ImageView) bindings[43]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[42]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[44]
                , (TextView) bindings[36]
                , (RelativeLayout) bindings[22]
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[29]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[35]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[39]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (TextView) bindings[31]
                , (TextView) bindings[34]
                , (TextView) bindings[18]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (TextView) bindings[41]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (View) bindings[9]
        );
        // Slot 0 is the root LinearLayout. Its tag is cleared after the lookup.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to root, so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // Called last, after every view field is set. The all-ones initial flags become 0x2 and
        // the first rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only flag 1, per the flag mapping below. The viewModel flag stays clear.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it inline.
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
        // Only id 1 is recognised, and every other id returns false. A non-LiveDataViewModel value
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((LiveDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveDataViewModel ViewModel) {
        // No flag is set and no rebind is requested, because no view depends on the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to an expression: the pass only clears the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            // The swap happens under the same lock invalidateAll uses, so flags are read and reset
            // together.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
