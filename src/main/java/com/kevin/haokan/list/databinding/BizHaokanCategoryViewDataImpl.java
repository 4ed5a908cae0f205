/*
 * Concrete binding for the category screen that keeps the included title bar and its TitleBarBean
 * in step both ways. setTitlebean stores the bean, sets dirty bit 0x2, notifies observers and
 * requests a rebind. executeBindings then copies and clears the bits under the object lock and
 * pushes the bean into the title bar. On a full refresh (0x4) it also swaps in a listener that
 * writes the title bar's bean back through setTitlebean. Bit 0x1 records a whole-object change in
 * the included binding, and after initialization all dirty-bit reads and writes synchronize on
 * this.
 */
package com.kevin.haokan.list.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.duwenzhangbbs2.R;
import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.haokan.list.BR;
import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;

public class BizHaokanCategoryViewDataImpl extends BizHaokanCategoryViewData {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The mapped array has three slots: 0 is the root, 1 is the title bar included at root
        // index 0, and 2 is the recycler view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"biz_title_bar"}, new int[]{1}, new int[]{R.layout.biz_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.kevin.haokan.list.R.id.biz_haokan_list_recycler_view, 2);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener mOldEventTitlebean1531640942 = null;

    /**
     * Called when the title bar's titlebean property changes. It pulls that bean up so both
     * bindings hold the same one.
     */
    private ViewDataBinding.PropertyChangedInverseListener bizHaokanCategoryTitlebartitlebean = new ViewDataBinding.PropertyChangedInverseListener(BR.titlebean) {
        @Override
        public void onChange() {
            // Inverse of bizHaokanCategoryTitlebar.titlebean
            //         is setTitlebean(callbackArg_0)
            TitleBarBean callbackArg_0 = bizHaokanCategoryTitlebar.getTitlebean();
            setTitlebean(callbackArg_0);
        }
    };

    private ConstraintLayout mboundView0;
    /**
     * All bits are set at the start. The constructor's invalidateAll replaces them with 0x4 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public BizHaokanCategoryViewDataImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BizHaokanCategoryViewDataImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the included title bar, which onFieldChange matches by that id.
        super(bindingComponent, root, 1
                , (BizTitleBarBinding) bindings[1], (AutoLoadRecyclerView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root. setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses plain assignment: a full refresh supersedes narrower bits, since the 0x4 bit
            // also drives the bean push.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the title bar too, so executeBindingsOn redraws it fully in the same pass.
        bizHaokanCategoryTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included layout also counts, because this binding runs that
        // work.
        if (bizHaokanCategoryTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.titlebean == variableId) {
            setTitlebean((TitleBarBean) variable);
        }
        else {
            // Ids other than titlebean return false, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitlebean(@Nullable TitleBarBean Titlebean) {
        this.mTitlebean = Titlebean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the new bean at once. The title bar only receives it
        // in the scheduled pass.
        notifyPropertyChanged(BR.titlebean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner as this binding.
        bizHaokanCategoryTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBizHaokanCategoryTitlebar((BizTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBizHaokanCategoryTitlebar(BizTitleBarBinding BizHaokanCategoryTitlebar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) is tracked, and it sets bit 0x1. Other field
            // ids return false.
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs mid-pass sets
            // new bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TitleBarBean titlebean = mTitlebean;

        // Mask 0x6 example: after only setTitlebean the flags are 0x2, so the bean is pushed but
        // the listener steps are skipped. Right after construction the flags are 0x4, so both run.
        if ((dirtyFlags & 0x6L) != 0) {
            bizHaokanCategoryTitlebar.setTitlebean(titlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Detaches the previously stored listener from the title bar, if any, and attaches the
            // current one.
            setBindingInverseListener(bizHaokanCategoryTitlebar, mOldEventTitlebean1531640942, bizHaokanCategoryTitlebartitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Kept as the old event so the next full refresh can detach this listener before
            // attaching one again.
            mOldEventTitlebean1531640942 = bizHaokanCategoryTitlebartitlebean;
        }
        // Flushes the title bar's own bindings now, after it has received the bean.
        executeBindingsOn(bizHaokanCategoryTitlebar);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): bizHaokanCategoryTitlebar
        flag 1 (0x2L): titlebean
        flag 2 (0x4L): null
    flag mapping end*/
}
