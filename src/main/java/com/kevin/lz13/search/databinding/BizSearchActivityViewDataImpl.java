/*
 * Concrete binding for the activity layout. The constructor has mapBindings fill a two-slot array:
 * the root ConstraintLayout goes to index 0 and the title bar to index 1, as sViewsWithIds
 * directs. A long mDirtyFlags, guarded by synchronized(this), records pending work: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it. Storing the title bean
 * through setVariable or setTitlebean sets no flag, so no view update follows.
 */
package com.kevin.lz13.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.search.BR;
import com.kevin.lz13.search.R;

public class BizSearchActivityViewDataImpl extends BizSearchActivityViewData {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; the count 2 given to mapBindings must
    // exceed the highest slot, 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.biz_search_titlebar, 1);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public BizSearchActivityViewDataImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private BizSearchActivityViewDataImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (View) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // setRootTag then records this binding on root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets a pending flag and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other id leaves variableSet false, telling the caller the variable does not belong to
    // this layout.
    if (BR.titlebean == variableId) {
      setTitlebean((TitleBarBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTitlebean(@Nullable TitleBarBean Titlebean) {
    this.mTitlebean = Titlebean;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding observes no fields (local field count 0), so there is never a change to react
    // to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are read and reset under the same lock used by invalidateAll; the copy is not used
    // further, so a pass only clears pending state.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
