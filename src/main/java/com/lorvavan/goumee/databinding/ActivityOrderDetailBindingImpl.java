/*
 * Concrete binding for activity_order_detail, a layout with 55 id-carrying views. mapBindings
 * fills a 56-slot array using the id table, with slot 0 holding the root LinearLayout. The private
 * constructor casts every slot to its widget type and passes them to the parent constructor in the
 * parent's parameter order, which differs from slot order. After construction the only changing
 * state is mViewModel and mDirtyFlags, the flags being guarded by the instance lock. invalidateAll
 * sets the flags and schedules a rebind, executeBindings clears them, and hasPendingBindings
 * reports whether any remain. The OrderViewModel is only stored and drives no view updates.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.BR;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.order.viewmodel.OrderViewModel;

/**
 * Concrete activity_order_detail binding with only id lookups and no expressions.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots must be distinct and lie between 1 and 55, because slot 0 belongs to the root and
        // mapBindings is asked for exactly 56 slots.
        sViewsWithIds.put(R.id.rl_status, 1);
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.rl_refuse, 5);
        sViewsWithIds.put(R.id.refuse, 6);
        sViewsWithIds.put(R.id.tv_refuse, 7);
        sViewsWithIds.put(R.id.rl_exp, 8);
        sViewsWithIds.put(R.id.iv_car, 9);
        sViewsWithIds.put(R.id.tv_exp, 10);
        sViewsWithIds.put(R.id.tv_exp_new_info, 11);
        sViewsWithIds.put(R.id.tv_exp_new_time, 12);
        sViewsWithIds.put(R.id.iv_jiantou, 13);
        // address_div, div_deliver and div_send_back, at slots 14, 38 and 42, are the only entries
        // later cast to plain View rather than a widget class.
        sViewsWithIds.put(R.id.address_div, 14);
        sViewsWithIds.put(R.id.rl_address, 15);
        sViewsWithIds.put(R.id.rl_userinfo, 16);
        sViewsWithIds.put(R.id.tv_username, 17);
        sViewsWithIds.put(R.id.tv_phone, 18);
        sViewsWithIds.put(R.id.tv_address, 19);
        sViewsWithIds.put(R.id.rl_goods, 20);
        sViewsWithIds.put(R.id.iv_goods, 21);
        sViewsWithIds.put(R.id.tv_goods_name, 22);
        sViewsWithIds.put(R.id.tv_goods_specs, 23);
        sViewsWithIds.put(R.id.tv_price, 24);
        sViewsWithIds.put(R.id.tv_paiqi, 25);
        sViewsWithIds.put(R.id.recycler, 26);
        sViewsWithIds.put(R.id.tv_info1, 27);
        sViewsWithIds.put(R.id.tv_info2, 28);
        sViewsWithIds.put(R.id.tv_info3, 29);
        sViewsWithIds.put(R.id.tv_info4, 30);
        sViewsWithIds.put(R.id.tv_info5, 31);
        sViewsWithIds.put(R.id.tv_info6, 32);
        sViewsWithIds.put(R.id.tv_total, 33);
        sViewsWithIds.put(R.id.ll_change_exp, 34);
        sViewsWithIds.put(R.id.rl_deliver, 35);
        sViewsWithIds.put(R.id.tv_deliver_exp, 36);
        sViewsWithIds.put(R.id.iv_gou, 37);
        sViewsWithIds.put(R.id.div_deliver, 38);
        sViewsWithIds.put(R.id.rl_send_back, 39);
        sViewsWithIds.put(R.id.tv_send_back_exp, 40);
        sViewsWithIds.put(R.id.iv_back_gou, 41);
        sViewsWithIds.put(R.id.div_send_back, 42);
        sViewsWithIds.put(R.id.ll_back, 43);
        sViewsWithIds.put(R.id.rl_back_address, 44);
        sViewsWithIds.put(R.id.rl_back_userinfo, 45);
        sViewsWithIds.put(R.id.tv_back_username, 46);
        sViewsWithIds.put(R.id.tv_back_phone, 47);
        sViewsWithIds.put(R.id.tv_back_address, 48);
        sViewsWithIds.put(R.id.tv_back_tips, 49);
        sViewsWithIds.put(R.id.tv_exp1, 50);
        sViewsWithIds.put(R.id.tv_exp_detail, 51);
        sViewsWithIds.put(R.id.rl_bottom, 52);
        sViewsWithIds.put(R.id.clear_btn, 53);
        sViewsWithIds.put(R.id.bottom_edti_time, 54);
        sViewsWithIds.put(R.id.bottom_btn, 55);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the 55 table entries plus the root; adding an id to the table means raising this
        // count by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: R.id.bottom_btn has slot 55, so bindings[55] is cast to TextView and passed
        // second, right after the slot 14 divider. R.id.tv_username, slot 17, is passed last. A
        // cast that does not match the widget in the layout throws ClassCastException when the
        // binding is built. Swapping two arguments of the same type compiles but wires the wrong
        // views.
        super(bindingComponent, root, 0
                , (View) bindings[14]
                , (TextView) bindings[55]
                , (TextView) bindings[54]
                , (TextView) bindings[53]
                , (View) bindings[38]
                , (View) bindings[42]
                , (ImageView) bindings[41]
                , (ImageView) bindings[9]
                , (ImageView) bindings[21]
                , (ImageView) bindings[37]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[43]
                , (LinearLayout) bindings[34]
                , (RecyclerView) bindings[26]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[44]
                , (RelativeLayout) bindings[45]
                , (RelativeLayout) bindings[52]
                , (RelativeLayout) bindings[35]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[39]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[16]
                , (TextView) bindings[2]
                , (TextView) bindings[19]
                , (TextView) bindings[48]
                , (TextView) bindings[47]
                , (TextView) bindings[49]
                , (TextView) bindings[46]
                , (TextView) bindings[36]
                , (TextView) bindings[10]
                , (TextView) bindings[50]
                , (TextView) bindings[51]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[25]
                , (TextView) bindings[18]
                , (TextView) bindings[24]
                , (TextView) bindings[7]
                , (TextView) bindings[40]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[33]
                , (TextView) bindings[17]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag mapBindings read from the root; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every field, including mDirtyFlags, is set before the first rebind is
        // queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 alone (0x2) is what invalidateAll leaves; it replaces the all-ones initial
            // value.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the writers use, so the answer reflects the latest
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.viewModel. For that id a null value is stored and a
        // non-OrderViewModel throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags is the whole batch here, after which hasPendingBindings returns
            // false until the next invalidateAll.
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
