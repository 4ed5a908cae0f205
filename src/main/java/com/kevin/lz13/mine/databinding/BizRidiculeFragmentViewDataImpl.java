/*
 * Keeps a TitleBarBean in step between the biz_ridicule_fragment layout and its included title
 * bar. Setters and change callbacks set bits in mDirtyFlags (0x1 title bar changed, 0x2 new bean,
 * 0x4 full refresh) and request a rebind. executeBindings then reads and clears those bits in one
 * step, pushes the bean into the title bar, and on a full refresh attaches an inverse listener.
 * That listener feeds a bean changed inside the title bar back through setTitlebean. The WebView
 * is only located and exposed, never bound.
 */
package com.kevin.lz13.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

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

public class BizRidiculeFragmentViewDataImpl extends BizRidiculeFragmentViewData {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 is the root ConstraintLayout, index 1 the biz_title_bar include,
        // and index 2 the WebView found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"biz_title_bar"},
            new int[] {1},
            new int[] {R.layout.biz_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.kevin.lz13.mine.R.id.biz_ridicule_wv, 2);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mOldEventTitlebean1653269185;
    // Pushes title bar changes back into this binding's titlebean
    private ViewDataBinding.PropertyChangedInverseListener bizMineCollectTitlebartitlebean = new ViewDataBinding.PropertyChangedInverseListener(BR.titlebean) {
        @Override
        public void onChange() {
            // Pulls the title bar's current bean and stores it here through setTitlebean, marking
            // bit 0x2 and requesting a rebind.
            TitleBarBean titlebeanViewModel = bizMineCollectTitlebar.getTitlebean();
            TitleBarBean viewModelTitlebean = mTitlebean;
            boolean viewModelJavaLangObjectNull = false;
            BizRidiculeFragmentViewDataImpl viewModel = BizRidiculeFragmentViewDataImpl.this;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTitlebean(((TitleBarBean) (titlebeanViewModel)));
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;

    public BizRidiculeFragmentViewDataImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array in the slot order defined by the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BizRidiculeFragmentViewDataImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is exposed as linearLayout2; the 1 is the single observed local
        // field, the title bar.
        super(bindingComponent, root, 1
            , (BizTitleBarBinding) bindings[1]
            , (WebView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.linearLayout2.setTag(null);
        // Tags the root with this binding so the library can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone drives every step of executeBindings, so the earlier bits need not be
                // kept.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the title bar too makes both bindings redraw on the same pass.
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
        // Pending work in the included title bar also counts as pending here.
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
            // False for any id but titlebean, so generic callers know the value was not used.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlebean(@Nullable TitleBarBean Titlebean) {
        this.mTitlebean = Titlebean;
        synchronized(this) {
            // ORed under the lock shared with executeBindings, so the bit cannot be lost between
            // its read and clear.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titlebean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar follows the same lifecycle owner as this binding.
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
        // Only BR._all sets bit 0x1; other field ids leave the flags unchanged and return false.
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
            // A single locked read and clear, so bits set by setters during this pass are handled
            // on the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarBean titlebeanViewModel = mTitlebean;

        // Mask 0x6: a new bean or a full refresh. The first pass after construction has 0x4, so it
        // both pushes the bean and attaches the listener below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bizMineCollectTitlebar.setTitlebean(titlebeanViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The inverse listener is replaced only on a full refresh, using the one stored on the
            // previous pass as the old value.
            setBindingInverseListener(this.bizMineCollectTitlebar, mOldEventTitlebean1653269185, bizMineCollectTitlebartitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    this.mOldEventTitlebean1653269185 = bizMineCollectTitlebartitlebean;
        }
        // Applies the title bar's own pending bindings within this pass.
        executeBindingsOn(bizMineCollectTitlebar);
    }
}
