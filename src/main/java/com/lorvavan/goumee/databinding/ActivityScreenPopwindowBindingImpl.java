/*
 * Builds the concrete binding for activity_screen_popwindow by collecting the layout's views into
 * an array and handing them to the abstract parent. The public constructor calls mapBindings with
 * 19 slots: slot 0 holds the root, and slots 1 to 18 follow sViewsWithIds. A long of dirty flags,
 * guarded by synchronized(this), records whether a rebind is pending. invalidateAll sets the flags
 * and requests a rebind, executeBindings clears them, and hasPendingBindings reports whether they
 * are non-zero. setVariable accepts only variable id 1, the view model.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvavan.goumee.R;

public class ActivityScreenPopwindowBindingImpl extends ActivityScreenPopwindowBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left out because it
        // always holds the root. For example, R.id.et_commission maps to 10, so bindings[10]
        // becomes etCommission.
        sViewsWithIds.put(R.id.v_close, 1);
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.ll_price, 4);
        sViewsWithIds.put(R.id.low_price, 5);
        sViewsWithIds.put(R.id.hight_price, 6);
        sViewsWithIds.put(R.id.rv_price, 7);
        sViewsWithIds.put(R.id.profit, 8);
        sViewsWithIds.put(R.id.ll_profit, 9);
        sViewsWithIds.put(R.id.et_commission, 10);
        sViewsWithIds.put(R.id.rv_profit, 11);
        sViewsWithIds.put(R.id.tv_server, 12);
        sViewsWithIds.put(R.id.rl_new_person, 13);
        sViewsWithIds.put(R.id.tv_content, 14);
        sViewsWithIds.put(R.id.iv_tag, 15);
        sViewsWithIds.put(R.id.rl_bottom, 16);
        sViewsWithIds.put(R.id.reset, 17);
        sViewsWithIds.put(R.id.tv_sure, 18);
    }

    public ActivityScreenPopwindowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one root slot plus the 18 ids above. The count must exceed the highest index, 18,
        // or that view would have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityScreenPopwindowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order, so each cast reads the slot
        // its id was given: funtions is the root at 0, and vClose is slot 1. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[1]
            );
        // Clears the root view's plain tag. setRootTag then records this binding on the root so it
        // can later be found from the view.
        this.funtions.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags ends at 0x2 instead of all bits set,
        // and the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with the single bit 0x2. It holds the same lock as
                // executeBindings, so the write cannot interleave with a clear.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock. It schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, such as 0x2 after invalidateAll, means executeBindings has not
            // run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only id handled here. A value that is not a GoodsDetailViewModel throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setViewModel((com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailViewModel) variable);
        }
        else {
            // Unknown ids give false instead of throwing, so a caller can offer the same variable
            // to any binding.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailViewModel ViewModel) {
        // Only stores the reference. This call sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so hasPendingBindings returns false
            // afterwards. No view is updated from the value read.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
