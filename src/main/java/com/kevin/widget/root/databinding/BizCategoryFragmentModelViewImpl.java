/*
 * Builds the binding for the category layout by collecting its six views in one tree walk and
 * handing them to the parent constructor. sViewsWithIds maps each view id to its slot in the
 * bindings array, and slot 0 is kept for the root LinearLayout. The layout has no variables or
 * observed fields. Because of that, the dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a single flag.
 */
package com.kevin.widget.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kevin.widget.root.R;

public class BizCategoryFragmentModelViewImpl extends BizCategoryFragmentModelView  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers decide the casts in the private constructor; for example, slot 3 is cast to
        // ImageView and becomes bizCategoryListMoreIv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoryListMoreTmp, 1);
        sViewsWithIds.put(R.id.categoryListTabLayout, 2);
        sViewsWithIds.put(R.id.biz_category_list_more_iv, 3);
        sViewsWithIds.put(R.id.view_baseline, 4);
        sViewsWithIds.put(R.id.categoryViewPager, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public BizCategoryFragmentModelViewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five views with ids; mapBindings fills the array with the views
        // it finds under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BizCategoryFragmentModelViewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.kevin.lib.widget.ViewPagerFixed) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on; setRootTag then stores this binding on root,
        // so later bind calls on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value keeps hasPendingBindings true until executeBindings next runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock, so a flag set after this swap
            // survives for the next pass; there is nothing to apply afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
