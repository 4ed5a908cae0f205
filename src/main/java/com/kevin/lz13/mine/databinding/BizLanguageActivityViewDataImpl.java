/*
 * Concrete binding for the language activity layout that keeps the TitleBarBean variable in step
 * with the included title bar in both directions. setTitlebean and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, pushes the
 * bean into the title bar, installs the inverse listener on a full pass and then runs the title
 * bar's own bindings. When the title bar reports a new titlebean, the inverse listener copies it
 * back through setTitlebean; every access to mDirtyFlags holds this object's lock.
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

public class BizLanguageActivityViewDataImpl extends BizLanguageActivityViewData  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes biz_title_bar, whose binding lands in slot 1 of the two-slot
        // array built by mapBindings; no other view needs an id lookup, hence the null map.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"biz_title_bar"},
            new int[] {1},
            new int[] {R.layout.biz_title_bar});
        sViewsWithIds = null;
    }
    /**
     * Listener installed on the title bar by the last full pass, handed to
     * setBindingInverseListener as the one to replace.
     */
    private InverseBindingListener mOldEventTitlebean1573821845;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener bizMineLanguageTitlebartitlebean = new ViewDataBinding.PropertyChangedInverseListener(com.kevin.lz13.mine.BR.titlebean) {
        @Override
        public void onChange() {
            // Inverse of titlebean: copy the title bar's value back into this binding
            TitleBarBean titlebean = bizMineLanguageTitlebar.getTitlebean();
            BizLanguageActivityViewDataImpl impl = BizLanguageActivityViewDataImpl.this;
            if (impl != null) {
                // Goes through the public setter so the change sets bit 0x2, notifies titlebean
                // observers and schedules a pass that hands the bean back to the title bar.
                impl.setTitlebean(titlebean);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, the full-pass
     * bit, before the first pass.
     */
    private long mDirtyFlags = -1L;

    public BizLanguageActivityViewDataImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills two slots: the root ConstraintLayout at 0 and the
        // title bar binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BizLanguageActivityViewDataImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the title bar binding, which onFieldChange sees as field 0.
        super(bindingComponent, root, 1
            , (BizTitleBarBinding) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the root's layout tag, then setRootTag ties this binding to the root and
        // invalidateAll schedules the first full pass.
        this.linearLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4 alone, so the next pass both pushes the bean
                // and installs the inverse listener; the title bar is invalidated too.
                mDirtyFlags = 0x4L;
        }
        bizMineLanguageTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included title bar counts as pending here as well.
        if (bizMineLanguageTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.titlebean is accepted; any other id changes nothing and returns false, and a
        // value that is not a TitleBarBean fails the cast.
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
            // Bit 0x2 means the variable changed: the next pass pushes it into the title bar but
            // leaves the listener in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.kevin.lz13.mine.BR.titlebean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle.
        bizMineLanguageTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBizMineLanguageTitlebar((BizTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBizMineLanguageTitlebar(BizTitleBarBinding BizMineLanguageTitlebar, int fieldId) {
        // Only a change of all the title bar's properties sets bit 0x1; a single-property change
        // returns false.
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
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TitleBarBean mTitlebean = this.mTitlebean;


        // Example: right after construction the flags are 0x4, so a null bean is pushed and the
        // listener installed; after setTitlebean they are 0x2, so only the push runs; with 0x1
        // alone neither block runs.
        if ((dirtyFlags & 0x6L) != 0) {
                this.bizMineLanguageTitlebar.setTitlebean(mTitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Removes the listener recorded last time, none on the first pass, and attaches the
            // current one for the title bar's titlebean changes.
            this.setBindingInverseListener(this.bizMineLanguageTitlebar, mOldEventTitlebean1573821845, this.bizMineLanguageTitlebartitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                mOldEventTitlebean1573821845 = this.bizMineLanguageTitlebartitlebean;
        }
        // Runs the title bar's pending bindings last, after it has received the bean above.
        executeBindingsOn(bizMineLanguageTitlebar);
    }
}
