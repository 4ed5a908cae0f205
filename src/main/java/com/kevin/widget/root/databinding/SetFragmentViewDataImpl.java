/*
 * Binds a settings screen layout: a static table maps 27 view ids to slots of a 29-slot bindings
 * array, with slot 0 the root and slot 1 an included title bar binding. The constructor pulls each
 * view out of that array and hands it to the superclass. A single TitleBarBean variable flows down
 * into the included title bar during executeBindings, and changes the title bar reports flow back
 * up through an inverse listener that calls setTitlebean. mDirtyFlags, read and written under
 * synchronized(this), records what needs work between a setter call and the next binding pass.
 */
package com.kevin.widget.root.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.duwenzhangbbs2.R;
import com.example.duwenzhangbbs2.databinding.BizTitleBarBinding;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.widget.root.BR;

public class SetFragmentViewDataImpl extends SetFragmentViewData {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count 29 covers slots 0 through 28; slot 0 is the root and slot 1 the include, so
        // the id table below starts at 2 and no two entries may share a slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The root (index 0) holds one include tagged biz_title_bar, stored at slot 1 and inflated
        // from the biz_title_bar layout.
        sIncludes.setIncludes(0, new String[]{"biz_title_bar"}, new int[]{1}, new int[]{R.layout.biz_title_bar});
        // Each id here maps to the slot the constructor later casts; for example setVersionTxt
        // lands in slot 27 and becomes the next-to-last view argument of the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.kevin.widget.root.R.id.scrollView2, 2);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setHistoryLayout, 3);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setHistoryTxt, 4);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setHistoryArrowImg, 5);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setCollectLayout, 6);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setCollectTxt, 7);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setCollectArrowImg, 8);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setLanguageLayout, 9);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setLanguageTxt, 10);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setLanguageStateTxt, 11);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setLanguageArrowImg, 12);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setSupportLayout, 13);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setSupportTxt, 14);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setSupportArrowImg, 15);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setFeedBackLayout, 16);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setFeedBackTxt, 17);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setFeedBackArrowImg, 18);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setJoinQQGroupLayout, 19);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setJoinQQGroupTxt, 20);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setJoinQQGroupArrowImg, 21);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setEvaluateLayout, 22);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setEvaluteTxt, 23);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setEvaluateArrowImg, 24);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setAboutLayout, 25);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setAboutTxt, 26);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setVersionTxt, 27);
        sViewsWithIds.put(com.kevin.widget.root.R.id.setAboutArrowImg, 28);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private androidx.databinding.InverseBindingListener mOldEventTitlebean1398317499;
    // Inverse Binding Event Handlers
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener titleIncludetitlebean
            = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.titlebean) {
        // Runs when the included title bar reports a titlebean change and copies that value into
        // this binding, which marks flag 0x2 and schedules a rebind that pushes it back down.
        @Override
        public void onChange() {
            // Inverse of titleInclude.titlebean
            //         is setTitlebean((com.kevin.bbs.base.viewmodel.TitleBarBean) callbackArg_0)
            TitleBarBean titleIncludeTitlebean = titleInclude.getTitlebean();
            // localize variables for thread safety
            // titlebean
            TitleBarBean titlebean = mTitlebean;
            // this != null
            boolean thisJavaLangObjectNull = false;

            // Inside an instance method this is never null, so the test is always true and
            // setTitlebean always runs.
            thisJavaLangObjectNull = (SetFragmentViewDataImpl.this) != (null);
            if (thisJavaLangObjectNull) {
                setTitlebean(titleIncludeTitlebean);
            }
        }
    };

    // flag 0 (0x1L): titleInclude
    // flag 1 (0x2L): titlebean
    // flag 2 (0x4L): full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills the 29-slot array using both static tables
     * before the private constructor takes over.
     */
    public SetFragmentViewDataImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private SetFragmentViewDataImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is titleInclude, matching the
        // single case in onFieldChange. Arguments follow the superclass parameter order, not slot
        // order, so slot 28 comes second.
        super(bindingComponent, root, 1
                , (android.widget.ScrollView) bindings[2]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.RelativeLayout) bindings[25]
                , (com.kevin.bbs.widget.textview.JChineseTextView) bindings[26]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.kevin.bbs.widget.textview.JChineseTextView) bindings[7]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.RelativeLayout) bindings[22]
                , (com.kevin.bbs.widget.textview.JChineseTextView) bindings[23]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.RelativeLayout) bindings[16]
                , (com.kevin.bbs.widget.textview.JChineseTextView) bindings[17]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.kevin.bbs.widget.textview.JChineseTextView) bindings[4]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.RelativeLayout) bindings[19]
                , (com.kevin.bbs.widget.textview.JChineseTextView) bindings[20]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.kevin.bbs.widget.textview.JChineseTextView) bindings[11]
                , (com.kevin.bbs.widget.textview.JChineseTextView) bindings[10]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.RelativeLayout) bindings[13]
                , (com.kevin.bbs.widget.textview.JChineseTextView) bindings[14]
                , (com.kevin.bbs.widget.textview.JChineseTextView) bindings[27]
                , (BizTitleBarBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried for mapBindings.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x4 alone is enough because both tests in executeBindings
            // include that bit.
            mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty flags, so it is invalidated separately.
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding or the included title bar still has flags
        // set.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the titlebean id is accepted; any other id returns false so the caller knows the
        // variable was not set here.
        if (BR.titlebean == variableId) {
            setTitlebean((com.kevin.bbs.base.viewmodel.TitleBarBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitlebean(@Nullable TitleBarBean Titlebean) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mTitlebean = Titlebean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about the new value before the rebind is scheduled.
        notifyPropertyChanged(BR.titlebean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same lifecycle owner as this
        // binding.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id yields false and no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleInclude((BizTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleInclude(BizTitleBarBinding TitleInclude, int fieldId) {
        switch (fieldId) {
            // Only the _all field id marks flag 0x1; other field ids return false. executeBindings
            // does not test 0x1, so on its own it leads only to executeBindingsOn(titleInclude).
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
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter call made during this pass sets fresh
            // bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read titlebean
        com.kevin.bbs.base.viewmodel.TitleBarBean titlebean = mTitlebean;

        // 0x6 is titlebean (0x2) or full rebind (0x4): after setTitlebean the flags are 0x2 and
        // 0x2 & 0x6 = 2, so the value is pushed; with only 0x1 set the result is 0 and this is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            titleInclude.setTitlebean(titlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The inverse listener is attached only on a full rebind; passing the old listener
            // lets it be swapped for the new one.
            setBindingInverseListener(this.titleInclude, mOldEventTitlebean1398317499, titleIncludetitlebean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Remembered so the next full rebind can hand it back as the listener being replaced.
            mOldEventTitlebean1398317499 = titleIncludetitlebean;
        }
        // Runs the include's own pending bindings after its variable has been set above.
        executeBindingsOn(titleInclude);
    }
}
