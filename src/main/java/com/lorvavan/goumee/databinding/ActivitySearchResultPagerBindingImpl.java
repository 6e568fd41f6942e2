/*
 * Builds the concrete binding for activity_search_result_pager. mapBindings is called with 17
 * slots: slot 0 is the root LinearLayout, and slots 1 to 16 are the ids in sViewsWithIds. The
 * slots are then passed to the parent constructor in its field order. A dirty-flag long guarded by
 * synchronized(this) tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it. setVariable handles only variable id
 * 1, the SearchResultViewModel.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvavan.goumee.R;

public class ActivitySearchResultPagerBindingImpl extends ActivitySearchResultPagerBinding  {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot index for each view id, starting at 1 because slot 0 is the root. For example,
        // R.id.recycler maps to 14, so bindings[14] becomes recycler.
        sViewsWithIds.put(R.id.rl_finish, 1);
        sViewsWithIds.put(R.id.search_et, 2);
        sViewsWithIds.put(R.id.iv_clear_et, 3);
        sViewsWithIds.put(R.id.ll_screen, 4);
        sViewsWithIds.put(R.id.tv_nomal, 5);
        sViewsWithIds.put(R.id.tv_sale, 6);
        sViewsWithIds.put(R.id.rl_price, 7);
        sViewsWithIds.put(R.id.sca_price, 8);
        sViewsWithIds.put(R.id.iv_price_arrow, 9);
        sViewsWithIds.put(R.id.tv_commission, 10);
        sViewsWithIds.put(R.id.rl_classification, 11);
        sViewsWithIds.put(R.id.tv_screen, 12);
        sViewsWithIds.put(R.id.iv_classic_arrow, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.iv_back_top, 15);
        sViewsWithIds.put(R.id.empty_view, 16);
    }

    public ActivitySearchResultPagerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the 16 ids above. The count must be larger than the top index,
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultPagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's field order: emptyView is slot 16 and rootLayout is slot
        // 0. The 0 registers no observable fields.
        super(bindingComponent, root, 0
            , (com.lorvavan.goumee.widget.EmptyView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.brilavik.mvvmframework.widget.XRecycleView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the root's plain tag. setRootTag then records this binding on the root view for
        // later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags become 0x2 and the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 while holding the same lock as executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Outside the lock. This only schedules the rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means an invalidation has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. A value of another type throws ClassCastException, and other ids
        // return false.
        if (1 == variableId) {
            setViewModel((com.lorvavan.goumee.ui.search.viewmodel.SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvavan.goumee.ui.search.viewmodel.SearchResultViewModel ViewModel) {
        // Just stores the model. This call sets no flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so hasPendingBindings then returns
            // false. No views are updated from the value read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
