/*
 * Builds the concrete binding for activity_search_page. mapBindings fills 8 slots: slot 0 is the
 * root LinearLayout, and slots 1 to 7 come from sViewsWithIds. Those slots are handed to the
 * parent's constructor in its field order. A synchronized dirty-flag long tracks pending work:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings tests it. setVariable
 * recognises only id 1 and stores it as the BasicViewModel.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvavan.goumee.R;

public class ActivitySearchPageBindingImpl extends ActivitySearchPageBinding  {

    /**
     * No included layouts, so there are no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers for each id. Slot 0 is reserved for the root. For example,
        // R.id.history_search_layout maps to 7, so bindings[7] becomes historySearchLayout.
        sViewsWithIds.put(R.id.search_et, 1);
        sViewsWithIds.put(R.id.iv_clear_et, 2);
        sViewsWithIds.put(R.id.rl_finish, 3);
        sViewsWithIds.put(R.id.layout_history, 4);
        sViewsWithIds.put(R.id.tv_order_search_history, 5);
        sViewsWithIds.put(R.id.img_delete_history_search, 6);
        sViewsWithIds.put(R.id.history_search_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the root plus indices 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was mapped to, in the parent's field order. The 0
        // registers no observable fields.
        super(bindingComponent, root, 0
            , (com.lorvavan.goumee.widget.HistorySearchLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root is kept here only, since the parent declares no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer, leaving mDirtyFlags at 0x2 and scheduling the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x2 under the lock shared with executeBindings and
                // hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a rebind was requested but executeBindings has not yet cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only id handled. Any other id returns false, and a wrong value type fails
        // the cast.
        if (1 == variableId) {
            setViewModel((com.brilavik.mvvmframework.viewmodel.BasicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brilavik.mvvmframework.viewmodel.BasicViewModel ViewModel) {
        // Stores the reference only. No flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False because no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags atomically, so hasPendingBindings turns false. No view is
            // changed from the value read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
