/*
 * Connects the activity_kuran_optimization layout to its base binding. The static table gives six
 * view ids their slots, and the constructor walks the view tree once to fill those slots. It then
 * passes the cast views to the superclass and marks the binding dirty. A DouyinShopViewModel can
 * be stored, but no view reads it, so each rebind pass only resets the flags.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.mallgoods.viewmodel.DouyinShopViewModel;
import com.lorvavan.goumee.widget.EmptyView;

/**
 * Concrete binding for R.layout.activity_kuran_optimization; views are found by id only, with no
 * expressions.
 */
public class ActivityKuranOptimizationBindingImpl extends ActivityKuranOptimizationBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 because slot 0 holds the root. For example, R.id.back gets slot 2, so
        // bindings[2] is later cast to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_hight, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityKuranOptimizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids in sViewsWithIds. mapBindings fills the
        // whole array before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityKuranOptimizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (EmptyView) bindings[6]
                , (LinearLayout) bindings[3]
                , (View) bindings[1]
                , (TabLayout) bindings[4]
                , (ViewPager) bindings[5]
        );
        // Slot 0 is the root RelativeLayout. Its tag is cleared after the lookup, and setRootTag
        // links this binding to root so DataBindingUtil can find it from the view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags
        // becomes 0x2 and a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false with nothing changed. A
        // value of another type fails the cast with ClassCastException.
        if (1 == variableId) {
            setViewModel((DouyinShopViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DouyinShopViewModel ViewModel) {
        // Stores the model without setting a flag or requesting a rebind, because no view reads
        // it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got a local field count of 0, so no observable changes are tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to an expression: the pass only clears the flags.
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the same lock as invalidateAll means a later invalidation
            // sets the flag again for the next pass.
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
