/*
 * Finds the 36 id'd views of R.layout.activity_grade, among them the image slots img1 to img4 with
 * their mengceng and delete views, the two EditText ids and tv_submit, and passes them to
 * ActivityGradeBinding. mapBindings fills one array slot per id from sViewsWithIds, plus slot 0
 * for the root, and the private constructor casts each slot and passes it in the base
 * constructor's order. A dirty-flag long under this object's lock is set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings. The GradeViewModel is only stored.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.my.viewmodel.GradeViewModel;
import com.lorvavan.goumee.widget.CircleImageView;
import com.lorvavan.goumee.widget.RoundSmImageView;

/**
 * Concrete binding for R.layout.activity_grade: channel choice, Douyin and Taobao account areas,
 * proof pictures and the submit button, found by id only.
 */
public class ActivityGradeBindingImpl extends ActivityGradeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a distinct slot from 1 to 36; two ids sharing a slot would make one view
        // overwrite the other in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title1, 1);
        sViewsWithIds.put(R.id.iv_douyin, 2);
        sViewsWithIds.put(R.id.iv_taobao, 3);
        sViewsWithIds.put(R.id.ll_douyin, 4);
        sViewsWithIds.put(R.id.title2, 5);
        sViewsWithIds.put(R.id.rl_info, 6);
        sViewsWithIds.put(R.id.iv_head, 7);
        sViewsWithIds.put(R.id.tv_shouquan, 8);
        sViewsWithIds.put(R.id.iv_go, 9);
        sViewsWithIds.put(R.id.tv_change, 10);
        sViewsWithIds.put(R.id.et_douyin_id, 11);
        sViewsWithIds.put(R.id.ll_taobao, 12);
        sViewsWithIds.put(R.id.title3, 13);
        sViewsWithIds.put(R.id.taobao_nick, 14);
        sViewsWithIds.put(R.id.rl_userid, 15);
        sViewsWithIds.put(R.id.taobao_userid, 16);
        sViewsWithIds.put(R.id.et_taobao_userid, 17);
        sViewsWithIds.put(R.id.tv_see_userid, 18);
        sViewsWithIds.put(R.id.ll_post_img, 19);
        sViewsWithIds.put(R.id.title4, 20);
        sViewsWithIds.put(R.id.pingzheng, 21);
        sViewsWithIds.put(R.id.tv_pinzheng_tips, 22);
        sViewsWithIds.put(R.id.img1, 23);
        sViewsWithIds.put(R.id.img2, 24);
        sViewsWithIds.put(R.id.img3, 25);
        sViewsWithIds.put(R.id.img4, 26);
        sViewsWithIds.put(R.id.mengceng_img1, 27);
        sViewsWithIds.put(R.id.mengceng_img2, 28);
        sViewsWithIds.put(R.id.mengceng_img3, 29);
        sViewsWithIds.put(R.id.mengceng_img4, 30);
        sViewsWithIds.put(R.id.delete_img1, 31);
        sViewsWithIds.put(R.id.delete_img2, 32);
        sViewsWithIds.put(R.id.delete_img3, 33);
        sViewsWithIds.put(R.id.delete_img4, 34);
        sViewsWithIds.put(R.id.tv_pingzheng, 35);
        sViewsWithIds.put(R.id.tv_submit, 36);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots are the 36 mapped ids plus the root at slot 0. Adding an id means raising this
        // count and adding a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ActivityGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the base constructor's parameters: for example delete_img1 is
        // slot 31 and is passed first as a RoundSmImageView, while iv_head, slot 7, is cast to
        // CircleImageView. A mismatched type fails the cast when the binding is built.
        super(bindingComponent, root, 0
                , (RoundSmImageView) bindings[31]
                , (RoundSmImageView) bindings[32]
                , (RoundSmImageView) bindings[33]
                , (RoundSmImageView) bindings[34]
                , (EditText) bindings[11]
                , (EditText) bindings[17]
                , (RoundSmImageView) bindings[23]
                , (RoundSmImageView) bindings[24]
                , (RoundSmImageView) bindings[25]
                , (RoundSmImageView) bindings[26]
                , (ImageView) bindings[2]
                , (ImageView) bindings[9]
                , (CircleImageView) bindings[7]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[12]
                , (View) bindings[27]
                , (View) bindings[28]
                , (View) bindings[29]
                , (View) bindings[30]
                , (TextView) bindings[21]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[15]
                , (EditText) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[20]
                , (TextView) bindings[10]
                , (TextView) bindings[35]
                , (TextView) bindings[22]
                , (TextView) bindings[18]
                , (TextView) bindings[8]
                , (TextView) bindings[36]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be found from the view.
        setRootTag(root);
        // Runs after field initializers, so it replaces the all-ones start value with 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 1, the null flag in the mapping below; any nonzero value means a pass is
            // pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 binds, to the view model; other ids return false without change, and a value
        // that is not a GradeViewModel fails the cast.
        if (1 == variableId) {
            setViewModel((GradeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GradeViewModel ViewModel) {
        // Stores only; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to an expression: the pass only clears the flags.
        long dirtyFlags = 0;
        // Sharing the lock with invalidateAll keeps an invalidation from slipping between the read
        // and the clear.
        synchronized (this) {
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
