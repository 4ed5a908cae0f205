/*
 * Concrete category activity binding that pushes the TitleBarBean into the included title bar and
 * copies it back when the title bar reports a change. Setters and invalidation only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings takes the bits, pushes
 * the bean, installs the inverse listener on a full pass and finally runs the title bar's own
 * bindings.
 */
package com.kevin.widget.biz_category.databinding;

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
import com.kevin.widget.biz_category.BR;

public class BizCategoryActivityViewModelImpl extends BizCategoryActivityViewModel {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The root in slot 0 includes biz_title_bar, whose binding is stored in slot 1 of the
        // array that mapBindings fills; no extra ids are needed.
        sIncludes.setIncludes(0, new String[]{"biz_title_bar"}, new int[]{1}, new int[]{R.layout.biz_title_bar});
        sViewsWithIds = null;
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener mOldEventTitlebean2020100824 = null;

    /**
     * Fires when the title bar notifies BR.titlebean; the setter it calls sets bit 0x2 and
     * schedules a pass that hands the bean back to include.
     */
    private ViewDataBinding.PropertyChangedInverseListener includetitlebean = new ViewDataBinding.PropertyChangedInverseListener(BR.titlebean) {
        @Override
        public void onChange() {
            // Inverse of include.titlebean
            //         is setTitlebean(callbackArg_0)
            TitleBarBean callbackArg_0 = include.getTitlebean();
            setTitlebean(callbackArg_0);
        }
    };

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public BizCategoryActivityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BizCategoryActivityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers include, which onFieldChange sees as field 0.
        super(bindingComponent, root, 1
                , (BizTitleBarBinding) bindings[1], (ConstraintLayout) bindings[0]
        );
        // Clears the root's layout tag, attaches this binding to the root, then schedules the
        // first full pass.
        this.bizCategoryActivityRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the full-pass bit and invalidates include as well.
            mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in include counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and change nothing; a value that is not a TitleBarBean fails the
        // cast.
        if (BR.titlebean == variableId) {
            setTitlebean((TitleBarBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitlebean(@Nullable TitleBarBean Titlebean) {
        this.mTitlebean = Titlebean;
        synchronized(this) {
            // Marks only the variable bit, so the next pass pushes the bean but leaves the
            // listener in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titlebean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // include gets the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((BizTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(BizTitleBarBinding Include, int fieldId) {
        switch (fieldId) {
            // Only the all-properties id marks bit 0x1; any single-property change returns false.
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
            // Taking and clearing the bits in one locked step keeps any bit set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TitleBarBean titlebean = mTitlebean;

        // Runs for 0x2 or 0x4: on the first pass, flags 0x4 push the initial null bean, while
        // flags 0x1 alone skip both blocks and only rerun include.
        if ((dirtyFlags & 0x6L) != 0) {
            include.setTitlebean(titlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Swaps the listener recorded on the last full pass, none at first, for the current
            // one.
            setBindingInverseListener(include, mOldEventTitlebean2020100824, includetitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            mOldEventTitlebean2020100824 = includetitlebean;
        }
        // include's own pending bindings run last, after it has received the bean.
        executeBindingsOn(include);
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): titlebean
        flag 2 (0x4L): null
    flag mapping end*/
}
