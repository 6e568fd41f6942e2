/*
 * Builds the concrete express-detail binding. It locates every child view once, passes them to the
 * parent constructor and keeps a flag word for pending rebinds. Construction calls mapBindings to
 * walk the tree into an eight-slot array, casts each slot to its field type, clears the marker
 * tags and then invalidates so a first rebind is requested. setViewModel only stores the model,
 * and executeBindings only clears the flags, so no view is written from the model.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.goumee.R;
import com.lorvavan.goumee.ui.home.viewmodel.HomeViewModel;

import wendu.dsbridge.X5DWebView;

public class ActivityExpressDetailBindingImpl extends ActivityExpressDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_error, 2);
        sViewsWithIds.put(R.id.v_bar, 3);
        sViewsWithIds.put(R.id.topview_bg, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.webView, 7);
    }
    /**
     * Inner RelativeLayout kept only so its tag can be cleared; it has no public field.
     */
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityExpressDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Eight slots: the root at 0, the inner RelativeLayout at 1, and the six id views at 2 to
        // 7 as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityExpressDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
        bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (View) bindings[2]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[3]
            , (X5DWebView) bindings[7]
            , (LinearLayout) bindings[0]
            );
        // Clearing the marker tags frees those views for the app's own tags. setRootTag then
        // records this binding on the root, so later lookups on that view return it.
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.webViewRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags. It replaces that
        // value with 0x2 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value here makes hasPendingBindings report true until
                // executeBindings zeroes it.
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
        // Only variable id 1 is handled. Its value is cast to HomeViewModel, so a value of any
        // other type throws ClassCastException, while null clears the model. Every other id
        // returns false and changes nothing.
        if (1 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent got a count of 0, so this always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock means a concurrent invalidateAll is
            // either taken now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor overwrites it with 0x2 before it returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
