/*
 * Applies a TitleBarBean to the included title bar of the biz_ridicule_activity layout and keeps
 * the two bindings in step. Setters and change callbacks only set bits in mDirtyFlags (0x1 title
 * bar changed, 0x2 new bean, 0x4 full refresh) and request a rebind. executeBindings later reads
 * and clears those bits and acts on them. A full refresh also attaches an inverse listener, so a
 * bean changed inside the title bar is stored back here through setTitlebean.
 */
package com.kevin.lz13.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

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
import com.kevin.lz13.mine.BR;

public class BizRidiculeActivityViewDataImpl extends BizRidiculeActivityViewData {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: index 0 is the root ConstraintLayout and index 1 the biz_title_bar include
        // inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"biz_title_bar"},
            new int[] {1},
            new int[] {R.layout.biz_title_bar});
        // No view in this layout is looked up by id, so the map is null.
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mOldEventTitlebean138735246;
    // Pushes title bar changes back into this binding's titlebean
    private ViewDataBinding.PropertyChangedInverseListener bizMineCollectTitlebartitlebean = new ViewDataBinding.PropertyChangedInverseListener(BR.titlebean) {
        @Override
        public void onChange() {
            // Copies the title bar's current bean into this binding via setTitlebean, which sets
            // bit 0x2 and requests a rebind.
            TitleBarBean titlebeanViewModel = bizMineCollectTitlebar.getTitlebean();
            TitleBarBean viewModelTitlebean = mTitlebean;
            boolean viewModelJavaLangObjectNull = false;
            BizRidiculeActivityViewDataImpl viewModel = BizRidiculeActivityViewDataImpl.this;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTitlebean(((TitleBarBean) (titlebeanViewModel)));
            }
        }
    };
    /**
     * All bits set at first; the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;

    public BizRidiculeActivityViewDataImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array in the slot order given by the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BizRidiculeActivityViewDataImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout from slot 0 doubles as linearLayout2, and the 1 is the single
        // observed local field, the title bar.
        super(bindingComponent, root, 1
            , (BizTitleBarBinding) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.linearLayout2.setTag(null);
        // Stores this binding on the root view so the library can find it from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because 0x4 on its own triggers every step in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The title bar is refreshed together with this binding.
        bizMineCollectTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True as well when only the included title bar still has unapplied work.
        if (bizMineCollectTitlebar.hasPendingBindings()) {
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
            // Unknown variable ids yield false, telling the caller the value was not used.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlebean(@Nullable TitleBarBean Titlebean) {
        this.mTitlebean = Titlebean;
        synchronized(this) {
            // The bit is ORed under the lock that executeBindings uses to read and clear the
            // flags, so the update is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titlebean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner.
        bizMineCollectTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBizMineCollectTitlebar((BizTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBizMineCollectTitlebar(BizTitleBarBinding BizMineCollectTitlebar, int fieldId) {
        // Records bit 0x1 only for a whole-object change of the title bar; other field ids are
        // ignored and return false.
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
            // Reading and clearing in one locked step lets concurrent setters queue bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarBean titlebeanViewModel = mTitlebean;

        // Runs on bit 0x2 or 0x4; for example, a change reported only by the title bar (0x1) skips
        // both this push and the listener swap.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bizMineCollectTitlebar.setTitlebean(titlebeanViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The inverse listener is attached only on a full refresh, swapping out the one stored
            // from the previous pass.
            setBindingInverseListener(this.bizMineCollectTitlebar, mOldEventTitlebean138735246, bizMineCollectTitlebartitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    this.mOldEventTitlebean138735246 = bizMineCollectTitlebartitlebean;
        }
        // Flushes the title bar's pending bindings as part of this pass.
        executeBindingsOn(bizMineCollectTitlebar);
    }
}
