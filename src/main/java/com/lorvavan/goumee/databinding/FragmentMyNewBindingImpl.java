/*
 * Builds the concrete binding for the fragment_my_new layout: a static table maps 55 view ids to
 * slots 1 to 55, mapBindings fills a 56-slot array from the inflated tree, and the private
 * constructor casts each slot and hands the views to the superclass. The layout has no binding
 * expressions, so the dirty flags only track whether a rebind is pending. invalidateAll sets flag
 * 1 and requests a rebind, and executeBindings just clears the flags. The single viewModel
 * variable is stored but drives no view.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.BR;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.lorvavan.goumee.widget.CircleImageView;

/**
 * Concrete fragment_my_new binding with only id lookups and no expressions.
 */
public class FragmentMyNewBindingImpl extends FragmentMyNewBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is reserved for the root,
     * which is why the table starts at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_hight, 1);
        sViewsWithIds.put(R.id.swiperefreshlayout, 2);
        sViewsWithIds.put(R.id.rl_head, 3);
        // For example, R.id.iv_head is put at 4, so the constructor later reads bindings[4] and
        // casts it to CircleImageView.
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_pid, 6);
        sViewsWithIds.put(R.id.tv_dy_uid, 7);
        sViewsWithIds.put(R.id.iv_equity, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_setting, 10);
        sViewsWithIds.put(R.id.ll_ach, 11);
        sViewsWithIds.put(R.id.yeji, 12);
        sViewsWithIds.put(R.id.pay_day, 13);
        sViewsWithIds.put(R.id.pay_num_day, 14);
        sViewsWithIds.put(R.id.pay_month, 15);
        sViewsWithIds.put(R.id.pay_num_month, 16);
        sViewsWithIds.put(R.id.total, 17);
        sViewsWithIds.put(R.id.total_num, 18);
        sViewsWithIds.put(R.id.ll_order, 19);
        sViewsWithIds.put(R.id.all_order, 20);
        sViewsWithIds.put(R.id.tv_audited, 21);
        sViewsWithIds.put(R.id.tv_audited_num, 22);
        sViewsWithIds.put(R.id.tv_shipped, 23);
        sViewsWithIds.put(R.id.tv_shipped_num, 24);
        sViewsWithIds.put(R.id.tv_received, 25);
        sViewsWithIds.put(R.id.tv_received_num, 26);
        sViewsWithIds.put(R.id.tv_send_back, 27);
        sViewsWithIds.put(R.id.tv_send_back_num, 28);
        sViewsWithIds.put(R.id.ll_brand, 29);
        sViewsWithIds.put(R.id.all_brand, 30);
        sViewsWithIds.put(R.id.tv_brand_audited, 31);
        sViewsWithIds.put(R.id.tv_brand_audited_num, 32);
        sViewsWithIds.put(R.id.tv_brand_pass, 33);
        sViewsWithIds.put(R.id.tv_unpass_num, 34);
        sViewsWithIds.put(R.id.tv_brand_unpass, 35);
        sViewsWithIds.put(R.id.tv_brand_cancel, 36);
        sViewsWithIds.put(R.id.ll_scheduling, 37);
        sViewsWithIds.put(R.id.all_scheduling, 38);
        sViewsWithIds.put(R.id.rl_be_apply, 39);
        sViewsWithIds.put(R.id.tv_be_apply_commission, 40);
        sViewsWithIds.put(R.id.tv_beapply_num, 41);
        sViewsWithIds.put(R.id.rl_applying, 42);
        sViewsWithIds.put(R.id.tv_applying, 43);
        sViewsWithIds.put(R.id.tv_applying_num, 44);
        sViewsWithIds.put(R.id.rl_be_live, 45);
        sViewsWithIds.put(R.id.tv_be_live, 46);
        sViewsWithIds.put(R.id.tv_live_num, 47);
        sViewsWithIds.put(R.id.rl_over, 48);
        sViewsWithIds.put(R.id.tv_over, 49);
        sViewsWithIds.put(R.id.tv_over_num, 50);
        sViewsWithIds.put(R.id.rl_collect, 51);
        sViewsWithIds.put(R.id.tv_collent, 52);
        sViewsWithIds.put(R.id.rl_display, 53);
        sViewsWithIds.put(R.id.tv_server, 54);
        // The highest slot is 55, which gives the array size of 56 passed to mapBindings (slot 0
        // for the root plus 55 ids).
        sViewsWithIds.put(R.id.rv_help, 55);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Entry point used when the layout is inflated. mapBindings walks root and returns an array of
     * length 56 with the root in slot 0 and each id from the table in its slot, and the private
     * constructor then unpacks that array.
     */
    public FragmentMyNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    /**
     * The arguments after localFieldCount 0 are positional, so each cast must match the widget
     * type at that slot, and the order must match the superclass constructor's parameters. A wrong
     * type fails with ClassCastException at construction. A local field count of 0 means nothing
     * observable is registered.
     */
    private FragmentMyNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[30]
                , (TextView) bindings[20]
                , (TextView) bindings[38]
                , (ImageView) bindings[8]
                , (CircleImageView) bindings[4]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[37]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (RelativeLayout) bindings[42]
                , (RelativeLayout) bindings[39]
                , (RelativeLayout) bindings[45]
                , (RelativeLayout) bindings[51]
                , (RelativeLayout) bindings[53]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[48]
                , (RecyclerView) bindings[55]
                , (View) bindings[1]
                , (SwipeRefreshLayout) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[43]
                , (TextView) bindings[44]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[40]
                , (TextView) bindings[46]
                , (TextView) bindings[41]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[36]
                , (TextView) bindings[33]
                , (TextView) bindings[35]
                , (TextView) bindings[52]
                , (TextView) bindings[7]
                , (TextView) bindings[47]
                , (TextView) bindings[49]
                , (TextView) bindings[50]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (RelativeLayout) bindings[54]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (ImageView) bindings[9]
                , (TextView) bindings[34]
                , (TextView) bindings[12]
        );
        // The root LinearLayout has no entry in the id table, so it is taken from slot 0 and held
        // here.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that data binding placed on the root as a layout marker for mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be found again from the view, for example through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Marks a rebind as pending right away; until executeBindings runs, hasPendingBindings
        // reports true.
        invalidateAll();
    }

    /**
     * Resets the flags to bit 1 only (0x2), the whole-layout flag in the mapping below, then
     * schedules executeBindings through requestRebind. Writing under the lock keeps this
     * consistent with the read-and-clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. That holds from construction (all 64 bits set) and
     * after invalidateAll (0x2), until executeBindings zeroes the flags.
     */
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
     * Generic setter keyed by BR ids. It returns true only for BR.viewModel, and any other id is
     * ignored with false. A non-MyViewModel value under BR.viewModel throws ClassCastException,
     * while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, since no expression
     * in this layout reads the model.
     */
    @Override
    public void setViewModel(@Nullable MyViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable fields are registered (local field count 0), so there is never a change to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so a concurrent invalidateAll is either seen
     * now or left for the next pass. With no expressions, nothing is written to views.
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
