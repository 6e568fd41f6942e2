/*
 * Concrete binding for activity_new_login. Its public constructor asks mapBindings for an
 * eleven-slot array: slot 0 for the root LinearLayout and slots 1 to 10 from the id table. The
 * private constructor then casts those slots into the parent's ten view fields in the parent's
 * parameter order. Apart from mViewModel, mDirtyFlags is the only state that changes after
 * construction, and it is guarded by the instance lock. invalidateAll sets it and requests a
 * rebind, and executeBindings zeroes it without touching any view.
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
import android.widget.TextView;

import com.lorvavan.goumee.BR;
import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.regist.viewmodel.LoginViewModel;

/**
 * Concrete activity_new_login binding with only id lookups and no expressions.
 */
public class ActivityNewLoginBindingImpl extends ActivityNewLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.iv_clear_phone, 2);
        sViewsWithIds.put(R.id.et_checkcode, 3);
        sViewsWithIds.put(R.id.iv_clear_code, 4);
        sViewsWithIds.put(R.id.tv_getcheckcode, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
        sViewsWithIds.put(R.id.tv_regist, 7);
        sViewsWithIds.put(R.id.tv_user_greement, 8);
        sViewsWithIds.put(R.id.tv_private_greement, 9);
        sViewsWithIds.put(R.id.tv_settle_greement, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNewLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityNewLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: R.id.tv_private_greement has slot 9, so bindings[9] is passed seventh and
        // becomes tvPrivateGreement, even though its slot number is not seventh.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (EditText) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is flag 1 in the mapping below; any nonzero value keeps hasPendingBindings
            // returning true.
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
        // Only BR.viewModel is accepted; other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock keeps a concurrent invalidateAll from being lost.
            // It either runs first and is consumed here, or runs after and stays pending.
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
