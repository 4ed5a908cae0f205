/*
 * Connects the home layout to its included title bar and keeps a TitleBarBean in step between them
 * in both directions. setTitlebean stores the bean, sets dirty bit 0x2 and schedules a rebind,
 * after which executeBindings pushes the bean into titleInclude. On a full invalidation (bit 0x4),
 * executeBindings also registers titleIncludeTitlebeanInverseListener on the title bar. A
 * titlebean change there is then copied back through setTitlebean.
 */
package com.kevin.widget.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.duwenzhangbbs2.R;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.widget.root.BR;

public class BizHomeFragmentModelViewImpl extends BizHomeFragmentModelView  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 is the included title bar, and 2 and 3 are the
        // pull layout and the recycler view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include inside the root (index 0), named biz_title_bar, goes to slot 1 and is bound
        // as R.layout.biz_title_bar.
        sIncludes.setIncludes(0, 
            new String[] {"biz_title_bar"},
            new int[] {1},
            new int[] {R.layout.biz_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.kevin.widget.root.R.id.biz_home_pulllayout, 2);
        sViewsWithIds.put(com.kevin.widget.root.R.id.biz_home_recycler_linear, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Remembers the listener registered last, so setBindingInverseListener can remove it before
     * adding the new one.
     */
    private InverseBindingListener mOldEventTitlebean;
    private PropertyChangedInverseListener titleIncludeTitlebeanInverseListener = new PropertyChangedInverseListener(BR.titlebean) {
        @Override
        public void onChange() {
            // Pull the included title bar's bean back into this binding
            TitleBarBean titlebean = titleInclude.getTitlebean();
            setTitlebean(titlebean);
        }
    };

    public BizHomeFragmentModelViewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BizHomeFragmentModelViewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes titleInclude and is handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.kevin.pull.layout.PullRefreshLayout) bindings[2]
            , (com.kevin.bbs.widget.sectionrecyclerview.PinnedHeaderRecyclerView) bindings[3]
            , (com.example.duwenzhangbbs2.databinding.BizTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the title bar is invalidated too, because its
                // bindings run inside this binding's executeBindings.
                mDirtyFlags = 0x4L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding has no such variable.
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
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that titlebean changed; the view update
        // itself waits for the scheduled rebind.
        notifyPropertyChanged(BR.titlebean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so its observed data follows the same lifecycle.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((com.example.duwenzhangbbs2.databinding.BizTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleInclude(com.example.duwenzhangbbs2.databinding.BizTitleBarBinding TitleInclude, int fieldId) {
        // Only a change to all properties of the title bar sets bit 0x1; a single-property
        // notification is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarBean titlebean = mTitlebean;
        // 0x6 covers bits 0x2 and 0x4. After setTitlebean the flags are 0x2 and only this push
        // runs; after invalidateAll they are 0x4 and the listener is installed as well.
        if ((dirtyFlags & 0x6L) != 0) {
            titleInclude.setTitlebean(titlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Swaps mOldEventTitlebean for the current listener; on the first pass the old one is
            // still null.
            setBindingInverseListener(titleInclude, mOldEventTitlebean, titleIncludeTitlebeanInverseListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            mOldEventTitlebean = titleIncludeTitlebeanInverseListener;
        }
        // Runs the title bar's pending bindings now, in the same pass.
        executeBindingsOn(titleInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): titlebean
        flag 2 (0x4L): null
    flag mapping end*/
}
