/*
 * Concrete binding that keeps the title bar include in step with the titlebean variable. Setters
 * and change callbacks set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the lock and copies the bean into the included binding. On a full
 * rebind it also attaches an inverse listener, so that a titlebean change in the include is
 * written back through setTitlebean.
 */
package com.kevin.lz13.find.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import com.example.duwenzhangbbs2.R;
import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.find.BR;
import com.kevin.lz13.find.webview.KWebview;

public class BizFindFragmentViewDataImpl extends BizFindFragmentViewData
{
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private InverseBindingListener mOldEventTitlebean1759186241;
    private PropertyChangedInverseListener bizMineAboutTitlebartitlebean;
    // bit 0: included title bar changed, bit 1: titlebean changed, bit 2: full rebind
    private long mDirtyFlags;
    
    public BizFindFragmentViewDataImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings fills three slots: 0 is the root layout, 1 is the included title bar and 2
        // is the web view with id biz_find_webview, as set up in the static block.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, BizFindFragmentViewDataImpl.sIncludes, BizFindFragmentViewDataImpl.sViewsWithIds));
    }
    
    private BizFindFragmentViewDataImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        super(dataBindingComponent, view, 1, (KWebview)bindings[2], (BizTitleBarBinding)bindings[1]);
        // Runs when the included binding reports a titlebean change, and copies the include's bean
        // back into this binding.
        this.bizMineAboutTitlebartitlebean = new PropertyChangedInverseListener(BR.titlebean) {
            @Override
            public void onChange() {
                final TitleBarBean titlebean = BizFindFragmentViewDataImpl.this.bizMineAboutTitlebar.getTitlebean();
                final TitleBarBean mTitlebean = BizFindFragmentViewDataImpl.this.mTitlebean;
                final BizFindFragmentViewDataImpl impl = BizFindFragmentViewDataImpl.this;
                if (impl != null) {
                    impl.setTitlebean(titlebean);
                }
            }
        };
        // Starts with all bits set, and invalidateAll just below narrows this to the full-rebind
        // bit 4.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than or-ed, so older bits are replaced; 4 alone still covers both
            // the bean copy and the listener setup in executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.bizMineAboutTitlebar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work that is left in the included title bar.
        if (this.bizMineAboutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.titlebean == variableId) {
            this.setTitlebean((TitleBarBean)variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }
    
    @Override
    public void setTitlebean(final TitleBarBean titlebean) {
        this.mTitlebean = titlebean;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies observers first, then schedules executeBindings with the 0x2 bit already set.
        this.notifyPropertyChanged(BR.titlebean);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bizMineAboutTitlebar.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                // Local field 0 is the included title bar, the one field counted in the
                // constructor.
                return this.onChangeBizMineAboutTitlebar((BizTitleBarBinding)object, fieldId);
            }
        }
    }
    
    private boolean onChangeBizMineAboutTitlebar(final BizTitleBarBinding bizTitleBarBinding, final int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TitleBarBean titlebean = this.mTitlebean;
        // 0x6 covers bits 1 and 2. For example, flags 0x2 after setTitlebean and 0x4 after
        // invalidateAll both pass the bean to the include, while 0x1 alone does not.
        if ((0x6L & dirtyFlags) != 0x0L) {
            this.bizMineAboutTitlebar.setTitlebean(titlebean);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Swaps the previously stored listener for the current one on the include, and the
            // line below stores the current one so the next full rebind can remove it.
            this.setBindingInverseListener(this.bizMineAboutTitlebar, this.mOldEventTitlebean1759186241, this.bizMineAboutTitlebartitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.mOldEventTitlebean1759186241 = this.bizMineAboutTitlebartitlebean;
        }
        // Runs the include's own pending bindings after its bean has been set.
        this.executeBindingsOn(this.bizMineAboutTitlebar);
    }
    
    static {
        sIncludes = new IncludedLayouts(3);
        // Slot 1 is filled from the biz_title_bar layout that is included under the root view at
        // index 0.
        BizFindFragmentViewDataImpl.sIncludes.setIncludes(0, new String[] { "biz_title_bar" }, new int[] { 1 }, new int[] { R.layout.biz_title_bar });
        sViewsWithIds = new SparseIntArray();
        BizFindFragmentViewDataImpl.sViewsWithIds.put(com.kevin.lz13.find.R.id.biz_find_webview, 2);
    }
}
