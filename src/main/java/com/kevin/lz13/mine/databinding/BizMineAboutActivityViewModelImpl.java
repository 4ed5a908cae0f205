/*
 * Implements the about-screen binding by recording pending work as bits in mDirtyFlags and
 * applying them in executeBindings. Bit 0x1 marks a whole-object change reported by the included
 * title bar, 0x2 a new bean from setTitlebean, and 0x4 a full refresh from invalidateAll. The bean
 * flows from here into the title bar binding. An inverse listener, attached on a full refresh,
 * carries a bean changed inside the title bar back through setTitlebean, so both bindings end up
 * holding the same TitleBarBean.
 */
package com.kevin.lz13.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.duwenzhangbbs2.R;
import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.bbs.widget.textview.JChineseTextView;
import com.kevin.lz13.mine.BR;

public class BizMineAboutActivityViewModelImpl extends BizMineAboutActivityViewModel {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: index 0 is the root RelativeLayout, index 1 the biz_title_bar
        // include inside it, and indices 2 to 4 the views found by id below.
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
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener mOldEventTitlebean541843353;
    // Pushes title bar changes back into this binding's titlebean
    private ViewDataBinding.PropertyChangedInverseListener bizMineAboutTitlebartitlebean = new ViewDataBinding.PropertyChangedInverseListener(BR.titlebean) {
        @Override
        public void onChange() {
            // Takes the bean now held by the title bar and stores it here through setTitlebean,
            // which sets bit 0x2 and schedules a rebind.
            TitleBarBean titlebeanViewModel = bizMineAboutTitlebar.getTitlebean();
            TitleBarBean viewModelTitlebean = mTitlebean;
            boolean viewModelJavaLangObjectNull = false;
            BizMineAboutActivityViewModelImpl viewModel = BizMineAboutActivityViewModelImpl.this;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setTitlebean(((TitleBarBean) (titlebeanViewModel)));
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x4.
     */
    private long mDirtyFlags = -1;

    public BizMineAboutActivityViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a five-element array in the slot order fixed
        // by the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BizMineAboutActivityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included title bar, handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (BizTitleBarBinding) bindings[1]
            , (ImageView) bindings[2]
            , (JChineseTextView) bindings[3]
            , (JChineseTextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root so the
        // library can find the binding from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to push the bean and attach the inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already triggers everything the other bits
                // would.
                mDirtyFlags = 0x4L;
        }
        // The title bar is invalidated as well, so its own views are redrawn on the same pass.
        bizMineAboutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is also reported when only the included title bar has unapplied
            // changes.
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
        if (BR.titlebean == variableId) {
            setTitlebean((TitleBarBean) variable);
        }
        else {
            // Any id other than titlebean gives false, so a caller of this generic setter can tell
            // the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlebean(@Nullable TitleBarBean Titlebean) {
        this.mTitlebean = Titlebean;
        synchronized(this) {
            // ORed under the same lock that executeBindings uses to read and clear the flags, so
            // the bit cannot be lost between the two.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titlebean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar follows the same lifecycle as this binding.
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
        // Only a whole-object change, BR._all, is recorded, as bit 0x1; any other field id returns
        // false.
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
            // Copying and clearing together means a setter running during this pass sets fresh
            // bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleBarBean titlebeanViewModel = mTitlebean;

        // Mask 0x6 covers a new bean or a full refresh. After setTitlebean alone the flags are
        // 0x2, so the bean is pushed but the listener below is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.bizMineAboutTitlebar.setTitlebean(titlebeanViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only on a full refresh is the inverse listener swapped, replacing the one stored on
            // the previous pass.
            setBindingInverseListener(this.bizMineAboutTitlebar, mOldEventTitlebean541843353, bizMineAboutTitlebartitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                    this.mOldEventTitlebean541843353 = bizMineAboutTitlebartitlebean;
        }
        // Applies the title bar's pending bindings now, including the bean pushed above.
        executeBindingsOn(bizMineAboutTitlebar);
    }
}
