/*
 * Concrete binding for the registration screen. It collects fifteen views into an index array,
 * passes fourteen of them to the parent in its parameter order, and keeps the root LinearLayout
 * privately. Pending work is tracked in one dirty bitmask guarded by this object's lock.
 * setViewModel only stores the model, and a binding pass only clears the mask.
 */
package com.lorvavan.goumee.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavan.goumee.R;

public class ActivityRegistBindingImpl extends ActivityRegistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the array that mapBindings returns, and slot 0 is reserved for the
    // root. For example, R.id.et_taobao goes to bindings[12], which the constructor passes as
    // etTaobao.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.ll_douyin_tab, 2);
    sViewsWithIds.put(R.id.bt_taobao, 3);
    sViewsWithIds.put(R.id.ll_taobao_tab, 4);
    sViewsWithIds.put(R.id.bt_douyin, 5);
    sViewsWithIds.put(R.id.ll_douyin, 6);
    sViewsWithIds.put(R.id.et_phone, 7);
    sViewsWithIds.put(R.id.et_pid, 8);
    sViewsWithIds.put(R.id.ll_taobao, 9);
    sViewsWithIds.put(R.id.et_taobao_phone, 10);
    sViewsWithIds.put(R.id.et_taobao_nick, 11);
    sViewsWithIds.put(R.id.et_taobao, 12);
    sViewsWithIds.put(R.id.div_taobao, 13);
    sViewsWithIds.put(R.id.tv_submit, 14);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts with all bits set. invalidateAll in the constructor replaces it with 0x2 before any
   * read.
   */
  private long mDirtyFlags = -1L;

  public ActivityRegistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array length: the root plus the fourteen ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityRegistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. For example, the first
    // argument btDouyin comes from bindings[5], and ivBack comes from bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[13]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[11]
        , (android.widget.EditText) bindings[10]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then ties this binding to the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pending pass. 0x2 keeps hasPendingBindings true until
        // executeBindings runs.
        mDirtyFlags = 0x2L;
    }
    // Queues a later pass rather than binding inline, so repeated calls before that pass share one
    // executeBindings.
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
      setViewModel((com.lorvavan.goumee.ui.regist.viewmodel.LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lorvavan.goumee.ui.regist.viewmodel.LoginViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero observable fields, so no callback can arrive here with work
    // to do.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under the lock keeps an invalidateAll from another thread from being
    // lost between the read and the reset.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
