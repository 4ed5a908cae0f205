/*
 * Concrete binding for the fragment layout. mapBindings fills six slots: the root ConstraintLayout
 * at index 0 and five views with ids at 1 to 5, as sViewsWithIds lists. The private constructor
 * casts each slot into the parent's fields, then tags the root and requests a first rebind.
 * Pending work is a single long, mDirtyFlags, guarded by synchronized(this): set by invalidateAll,
 * read by hasPendingBindings and cleared by executeBindings, which updates no views.
 */
package com.kevin.lz13.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kevin.lz13.search.R;
import com.kevin.lz13.search.widget.SearchHistoryLayout;
import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;

public class BizSearchFragmentViewDataImpl extends BizSearchFragmentViewData {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 follow these puts, and the count 6 passed to mapBindings covers them plus the
    // root at slot 0.
    sViewsWithIds.put(R.id.biz_search_group, 1);
    sViewsWithIds.put(R.id.biz_search_webview, 2);
    sViewsWithIds.put(R.id.biz_search_flex_box_layout, 3);
    sViewsWithIds.put(R.id.biz_search_list_layout, 4);
    sViewsWithIds.put(R.id.biz_search_list_RecyclerView, 5);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public BizSearchFragmentViewDataImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BizSearchFragmentViewDataImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: 3 is the history layout, 1
    // the group, 4 the list frame, 5 the recycler and 2 the web view; any mismatch fails at the
    // cast.
    super(bindingComponent, root, 0
      , (SearchHistoryLayout) bindings[3]
      , (Group) bindings[1]
      , (FrameLayout) bindings[4]
      , (AutoLoadRecyclerView) bindings[5]
      , (WebView) bindings[2]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only a nonzero value matters here, since hasPendingBindings just compares against zero.
        mDirtyFlags = 0x1L;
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
      // The layout declares no variable: whatever id is passed, nothing is stored and true is
      // returned.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and zeroing the flags under the lock ends the pending state; no view is changed.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
