/*
 * Builds the concrete feed-back binding. It maps the layout's tree into a twenty-slot array,
 * passes eighteen of the slots to the parent constructor and keeps the remaining two containers
 * privately. After the tags are cleared and the root is marked, invalidateAll sets a pending flag
 * and requests a rebind. setVariable accepts only the model id, onFieldChange tracks nothing, and
 * executeBindings just clears the pending flags, so model changes never reach the views through
 * this class.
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
import com.lorvavan.goumee.ui.my.viewmodel.MyViewModel;
import com.lorvavan.goumee.widget.RoundSmImageView;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_content, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.img1, 4);
        sViewsWithIds.put(R.id.img2, 5);
        sViewsWithIds.put(R.id.img3, 6);
        sViewsWithIds.put(R.id.img4, 7);
        sViewsWithIds.put(R.id.mengceng_img1, 8);
        sViewsWithIds.put(R.id.mengceng_img2, 9);
        sViewsWithIds.put(R.id.mengceng_img3, 10);
        sViewsWithIds.put(R.id.mengceng_img4, 11);
        sViewsWithIds.put(R.id.delete_img1, 12);
        sViewsWithIds.put(R.id.delete_img2, 13);
        sViewsWithIds.put(R.id.delete_img3, 14);
        sViewsWithIds.put(R.id.delete_img4, 15);
        sViewsWithIds.put(R.id.submit, 16);
        sViewsWithIds.put(R.id.rl_toast, 17);
        sViewsWithIds.put(R.id.iv_feed, 18);
        sViewsWithIds.put(R.id.tv_feed_Result, 19);
    }
    /**
     * Root container, kept only so its marker tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Inner LinearLayout in slot 1; it has no public field and exists here only for tag clearing.
     */
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, one for each index 0 to 19 used in sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds rather than the parameter order. For example, deleteImg1
        // comes from slot 12, editContent from slot 2, and tvNum, the last argument, from slot 3.
        super(bindingComponent, root, 0
            , (RoundSmImageView) bindings[12]
            , (RoundSmImageView) bindings[13]
            , (RoundSmImageView) bindings[14]
            , (RoundSmImageView) bindings[15]
            , (EditText) bindings[2]
            , (RoundSmImageView) bindings[4]
            , (RoundSmImageView) bindings[5]
            , (RoundSmImageView) bindings[6]
            , (RoundSmImageView) bindings[7]
            , (ImageView) bindings[18]
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (View) bindings[11]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so later lookups for that view find it.
        setRootTag(root);
        // By the time this runs, the field initializer has set all bits of mDirtyFlags.
        // invalidateAll then replaces them with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value here is what hasPendingBindings reports until executeBindings
                // zeroes it.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings. Until it runs, the flag stays set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted and cast to MyViewModel, so a value of another type throws
        // ClassCastException. Other ids return false.
        if (1 == variableId) {
            setViewModel((MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyViewModel ViewModel) {
        // Stores the model without marking anything dirty, so no rebind follows from this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the parent was given zero observable fields to watch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so an invalidateAll from another thread is
            // handled either now or on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced in the constructor by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
