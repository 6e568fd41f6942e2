/*
 * Concrete binding for fragment_my. It finds the layout's views by id, hands them to
 * FragmentMyBinding's constructor, and tracks pending work in a single dirty-flag word.
 * Construction runs mapBindings over the root, fills the parent's fields, tags the root and calls
 * invalidateAll, which sets a flag and asks the framework to rebind. executeBindings then takes
 * and clears the flags under the same lock that invalidateAll and hasPendingBindings use, and it
 * writes nothing from the view model to any view.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorvavan.goumee.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the 16 ids fill
     * slots 1 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.balance, 3);
        sViewsWithIds.put(R.id.tv_balance, 4);
        sViewsWithIds.put(R.id.tv_cash_withdrawal, 5);
        sViewsWithIds.put(R.id.ll_ach, 6);
        sViewsWithIds.put(R.id.pay_day, 7);
        sViewsWithIds.put(R.id.pay_num_day, 8);
        sViewsWithIds.put(R.id.pay_month, 9);
        sViewsWithIds.put(R.id.pay_num_month, 10);
        sViewsWithIds.put(R.id.total, 11);
        sViewsWithIds.put(R.id.total_num, 12);
        sViewsWithIds.put(R.id.tv_collent, 13);
        sViewsWithIds.put(R.id.tv_pid, 14);
        sViewsWithIds.put(R.id.rv_help, 15);
        sViewsWithIds.put(R.id.tv_loginout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: root slot 0 plus the 16 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's name-sorted parameter order, not slot order. For
        // example, balance is bindings[3] and ivHead is bindings[1]. The 0 means no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value makes hasPendingBindings
                // return true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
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
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            // Passing an object that is not a MyViewModel fails on this cast with
            // ClassCastException.
            setViewModel((com.lorvavan.goumee.ui.my.viewmodel.MyViewModel) variable);
        }
        else {
            // Returning false for any other id tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lorvavan.goumee.ui.my.viewmodel.MyViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so no view
        // changes here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 means no observable fields were
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means an invalidateAll that runs afterwards
            // sets fresh flags instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
