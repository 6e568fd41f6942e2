/*
 * Concrete binding for the screen layout. It collects eighteen views into an index array and
 * passes them to the parent in its parameter order. Unlike a layout with a private root field, it
 * hands the root itself to the parent as funtions. Pending work lives in one dirty bitmask guarded
 * by this object's lock. setViewModel only stores the model, and a binding pass only clears the
 * mask.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.lorvavan.goumee.R;

public class ActivityScreenBindingImpl extends ActivityScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps each id to a slot in the array that mapBindings returns, and slot 0 is the root. For
    // example, R.id.rv_profit goes to bindings[10], which the constructor passes as rvProfit.
    sViewsWithIds.put(R.id.v_close, 1);
    sViewsWithIds.put(R.id.price, 2);
    sViewsWithIds.put(R.id.ll_price, 3);
    sViewsWithIds.put(R.id.low_price, 4);
    sViewsWithIds.put(R.id.hight_price, 5);
    sViewsWithIds.put(R.id.rv_price, 6);
    sViewsWithIds.put(R.id.profit, 7);
    sViewsWithIds.put(R.id.ll_profit, 8);
    sViewsWithIds.put(R.id.et_commission, 9);
    sViewsWithIds.put(R.id.rv_profit, 10);
    sViewsWithIds.put(R.id.tv_server, 11);
    sViewsWithIds.put(R.id.rl_new_person, 12);
    sViewsWithIds.put(R.id.tv_content, 13);
    sViewsWithIds.put(R.id.iv_tag, 14);
    sViewsWithIds.put(R.id.rl_bottom, 15);
    sViewsWithIds.put(R.id.reset, 16);
    sViewsWithIds.put(R.id.tv_sure, 17);
  }
  /**
   * Starts with all bits set. invalidateAll in the constructor replaces it with 0x2 before any
   * read.
   */
  private long mDirtyFlags = -1L;

  public ActivityScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 is the array length: the root plus the seventeen ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. The second argument,
    // funtions, is bindings[0], the root, and the last, vClose, is bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[9]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[16]
        , (android.widget.RelativeLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[12]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[1]
        );
    // funtions is the root, so this clears the root's tag after mapping. setRootTag then ties this
    // binding to the same view.
    this.funtions.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is nonzero, so hasPendingBindings stays true until executeBindings resets the mask.
        mDirtyFlags = 0x2L;
    }
    // Schedules a later pass, so several invalidations before it run executeBindings once.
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
    // Only id 1 routes to setViewModel. Any other id returns false and leaves the model as it was.
    if (1 == variableId) {
      setViewModel((com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lorvavan.goumee.ui.mallgoods.viewmodel.GoodsDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observable fields are registered, so there is never a field change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under one lock means an invalidateAll from another thread lands either
    // before the read or as a new nonzero mask for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
