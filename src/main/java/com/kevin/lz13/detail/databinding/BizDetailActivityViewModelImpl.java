/*
 * Implements the detail activity binding: it maps the inflated views to slots, keeps a bitmask of
 * dirty state and, on each rebind, pushes its TitleBarBean down into the included title bar
 * binding, then runs that binding's pending work. The reverse flow runs through a listener that
 * copies the title bar's bean back up when the title bar reports a titlebean change. Dirty bits
 * are 0x1 for a change reported by the included binding, 0x2 for setTitlebean and 0x4 for
 * invalidateAll. Setters and field callbacks set bits under the object lock, and executeBindings
 * consumes and clears them.
 */
package com.kevin.lz13.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.detail.BR;

public class BizDetailActivityViewModelImpl extends BizDetailActivityViewModel {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: slot 0 is the root, which includes biz_detail_title_bar, and that
        // binding lands in slot 2; include2 has only an id, so the id map places it in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"biz_detail_title_bar"},
            new int[] {2},
            new int[] {com.kevin.lz13.detail.R.layout.biz_detail_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.kevin.lz13.detail.R.id.include2, 1);
    }
    private InverseBindingListener mOldEventTitlebean1477032126;
    /**
     * Listens for BR.titlebean changes on the included binding; executeBindings attaches it
     * whenever the invalidate-all bit 0x4 is processed.
     */
    private ViewDataBinding.PropertyChangedInverseListener includetitlebean = new ViewDataBinding.PropertyChangedInverseListener(BR.titlebean){
        @Override
        public void onChange(){
            // Copies the title bean of the included title bar back into this binding
            TitleBarBean titlebeanGetValue = include.getTitlebean();
            TitleBarBean oldActivityTitlebean = mTitlebean;
            setTitlebean(titlebeanGetValue);
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 straight
     * away.
     */
    private long mDirtyFlags = -1L;

    public BizDetailActivityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BizDetailActivityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because observable slot 0 belongs to the included binding, matching
        // onFieldChange below.
        super(bindingComponent, root, 1
            , (com.kevin.lz13.detail.databinding.BizDetailTitleBarBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.linearLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any earlier bits; 0x4 alone passes both checks in
                // executeBindings, so no update is lost.
                mDirtyFlags = 4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlebean(@Nullable TitleBarBean titlebean) {
        this.mTitlebean = titlebean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titlebean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.kevin.lz13.detail.databinding.BizDetailTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks bit 0x1 and returns true so a rebind is requested;
     * notifications for single properties of the title bar return false.
     */
    private boolean onChangeInclude(com.kevin.lz13.detail.databinding.BizDetailTitleBarBinding Include, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter that runs during binding sets fresh bits
        // for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titlebean
        TitleBarBean titlebean = mTitlebean;

        // 0x6 covers setTitlebean (0x2) and invalidateAll (0x4); a bare 0x1 from the included
        // binding does not push the bean down again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.include.setTitlebean(titlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Passing the previous listener lets the library detach it before attaching
            // includetitlebean, so repeated full invalidations do not stack listeners.
            setBindingInverseListener(this.include, mOldEventTitlebean1477032126, includetitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mOldEventTitlebean1477032126 = includetitlebean;
        }
        // Runs the title bar's own pending bindings now, so both levels update in the same pass.
        executeBindingsOn(include);
    }
}
