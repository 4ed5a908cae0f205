/*
 * Implements the about-screen binding. It maps the inflated views into fixed slots and keeps
 * titlebean in step with the included title bar in both directions. Pending work is held as dirty
 * bits: 0x1 means the title bar binding reported a change, 0x2 means titlebean was set, and 0x4
 * means a full invalidation. setTitlebean marks 0x2 and requests a rebind, and executeBindings
 * then pushes the value into the title bar. A change the title bar makes to its own titlebean
 * comes back through the inverse listener, which calls setTitlebean.
 */
package com.kevin.lz13.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.duwenzhangbbs2.R;
import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.bbs.widget.textview.JChineseTextView;
import com.kevin.lz13.mine.BR;

public class BizAboutActivityViewDataImpl extends BizAboutActivityViewData  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. Slot 0 is the root ConstraintLayout, and its include of biz_title_bar puts a
        // nested binding in slot 1. Slots 2 to 4 hold the id-mapped views below, and the
        // constructor's casts depend on this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"biz_title_bar"},
            new int[] {1},
            new int[] {R.layout.biz_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.kevin.lz13.mine.R.id.icon, 2);
        sViewsWithIds.put(com.kevin.lz13.mine.R.id.messageTxt, 3);
        sViewsWithIds.put(com.kevin.lz13.mine.R.id.textView, 4);
    }
    /**
     * Inverse listener installed on the last full pass. It is handed back to
     * setBindingInverseListener so it can be swapped for the current one.
     */
    private InverseBindingListener mOldEventTitlebean570083420;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener bizMineAboutTitlebartitlebean = new ViewDataBinding.PropertyChangedInverseListener(com.kevin.lz13.mine.BR.titlebean) {
        // Runs when the title bar reports BR.titlebean. Through setTitlebean the copied value
        // marks 0x2, and the next pass writes it back to the title bar.
        @Override
        public void onChange() {
            // Inverse of titlebean: copy the title bar's value back into this binding
            TitleBarBean titlebean = bizMineAboutTitlebar.getTitlebean();
            BizAboutActivityViewDataImpl impl = BizAboutActivityViewDataImpl.this;
            if (impl != null) {
                impl.setTitlebean(titlebean);
            }
        }
    };
    /**
     * Starts with every bit set, so the first executeBindings does all of its steps.
     */
    private long mDirtyFlags = -1L;

    public BizAboutActivityViewDataImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BizAboutActivityViewDataImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the title bar binding is watched as local field 0, which is the one
        // case onFieldChange handles.
        super(bindingComponent, root, 1
            , (BizTitleBarBinding) bindings[1]
            , (ImageView) bindings[2]
            , (JChineseTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (JChineseTextView) bindings[4]
            );
        // Clears the tag the root view carried for slot mapping, then setRootTag stores this
        // binding on the root.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone selects every step in executeBindings,
                // because 0x4 & 0x6 is non-zero.
                mDirtyFlags = 0x4L;
        }
        bizMineAboutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bizMineAboutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.titlebean is accepted, and any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (com.kevin.lz13.mine.BR.titlebean == variableId) {
            setTitlebean((com.kevin.bbs.base.viewmodel.TitleBarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlebean(@Nullable TitleBarBean Titlebean) {
        this.mTitlebean = Titlebean;
        synchronized(this) {
            // Marks only 0x2. On the next pass 0x2 & 0x6 is non-zero, so the title bar gets the
            // value. 0x2 & 0x4 is zero, so the inverse listener stays as installed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.kevin.lz13.mine.BR.titlebean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so its LiveData expressions follow the same
        // lifecycle.
        bizMineAboutTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBizMineAboutTitlebar((BizTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBizMineAboutTitlebar(BizTitleBarBinding BizMineAboutTitlebar, int fieldId) {
        // Only a whole-binding change (BR._all) sets 0x1 and asks for a rebind. Other field ids
        // return false.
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
            // Copies and clears the flags under the lock, so bits set while this pass runs are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TitleBarBean mTitlebean = this.mTitlebean;


        // Pushes titlebean after a set (0x2) or a full invalidation (0x4). A pass flagged only by
        // 0x1 skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
                this.bizMineAboutTitlebar.setTitlebean(mTitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.setBindingInverseListener(this.bizMineAboutTitlebar, mOldEventTitlebean570083420, this.bizMineAboutTitlebartitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                mOldEventTitlebean570083420 = this.bizMineAboutTitlebartitlebean;
        }
        // Runs the title bar's own pending bindings now, after it has the new value.
        executeBindingsOn(bizMineAboutTitlebar);
    }
}
