/*
 * Implements the title bar binding: it maps the six views to slots, watches six observable fields
 * of the TitleBarBean and, on rebind, updates only the views whose inputs changed. Each observable
 * has a registration slot and a dirty bit: slot 0 rightImageDrawableId 0x1, 1 isShowBackBtn 0x2, 2
 * isShowRightBtn 0x4, 3 barTitle 0x8, 4 rightBtnDrawableId 0x10, 5 isShowRightImage 0x20. Bit 0x40
 * means a new bean was set and 0x80 means invalidateAll. Change callbacks set bits under the
 * object lock, and executeBindings snapshots the bits, re-reads and re-registers the affected
 * fields and writes the views.
 */
package com.kevin.lz13.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.detail.BR;

public class BizDetailTitleBarBindingImpl extends BizDetailTitleBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.kevin.lz13.detail.R.id.view_baseline, 5);
    }
    /**
     * Two-way path for the title: takes the current text of tvTitle and writes it into
     * titlebean.barTitle, and does nothing when the bean or that field is null. It is attached to
     * tvTitle as a text watcher only while the invalidate-all bit 0x80 is processed.
     */
    private androidx.databinding.InverseBindingListener tvTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of titlebean.barTitle.get()
            java.lang.String titlebeanTitleGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvTitle);
            // titlebean
            com.kevin.bbs.base.viewmodel.TitleBarBean titlebean = mTitlebean;

            if (titlebean != null) {

                // titlebean.barTitle
                androidx.databinding.ObservableField<java.lang.String> titlebeanTitle = titlebean.barTitle;

                if (titlebeanTitle != null) {

                    titlebeanTitle.set(titlebeanTitleGetValue);
                }
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public BizDetailTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BizDetailTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings: 0 root layRTitle, 1 ivLeft, 2 tvTitle, 3 btnRight, 4
        // ivRight, 5 viewBaseline; localFieldCount 6 matches the six observed fields.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.kevin.bbs.widget.textview.JChineseTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the tags by which mapBindings located these five views; viewBaseline was found by
        // id, so it is not touched here.
        this.btnRight.setTag(null);
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.layRTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone forces every group in executeBindings, since each mask there includes
                // 0x80, and it is the only bit that installs the title text watcher.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // 0x40 is part of every group mask except the watcher check (0x80), so a new bean
            // makes the next pass re-read and re-register all six fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titlebean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each case
        // forwards to the handler that sets that field's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebeanRightImageDrawableId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitlebeanIsShowBackBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitlebeanIsShowRightBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitlebeanBarTitle((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeTitlebeanRightBtnDrawableId((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeTitlebeanIsShowRightImage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, which an observable primitive or field reports when
     * set, and returns true so the library schedules a rebind; the other handlers follow the same
     * pattern with their own bit.
     */
    private boolean onChangeTitlebeanRightImageDrawableId(androidx.databinding.ObservableInt TitlebeanRightImageDrawableId, int fieldId) {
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
    private boolean onChangeTitlebeanIsShowBackBtn(androidx.databinding.ObservableBoolean TitlebeanIsShowBackBtn, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitlebeanIsShowRightBtn(androidx.databinding.ObservableBoolean TitlebeanIsShowRightBtn, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitlebeanBarTitle(androidx.databinding.ObservableField<java.lang.String> TitlebeanBarTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitlebeanRightBtnDrawableId(androidx.databinding.ObservableInt TitlebeanRightBtnDrawableId, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitlebeanIsShowRightImage(androidx.databinding.ObservableBoolean TitlebeanIsShowRightImage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot then clear under the lock, so changes that arrive while views are being written
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // titlebean.rightImageDrawableId.get()
        int titlebeanRightImageDrawableIdGet = 0;
        // titlebean.isShowBackBtn.get()
        boolean titlebeanIsShowBackBtnGet = false;
        // titlebean.rightImageDrawableId
        androidx.databinding.ObservableInt titlebeanRightImageDrawableId = null;
        // titlebean.isShowBackBtn
        androidx.databinding.ObservableBoolean titlebeanIsShowBackBtn = null;
        // titlebean.isShowRightBtn
        androidx.databinding.ObservableBoolean titlebeanIsShowRightBtn = null;
        // titlebean
        com.kevin.bbs.base.viewmodel.TitleBarBean titlebean = mTitlebean;
        // titlebean.barTitle
        androidx.databinding.ObservableField<java.lang.String> titlebeanBarTitle = null;
        // titlebean.rightBtnDrawableId
        androidx.databinding.ObservableInt titlebeanRightBtnDrawableId = null;
        // visibility of ivRight
        int titlebeanIsShowRightImageViewVISIBLEViewGONE = 0;
        // titlebean.isShowRightImage
        androidx.databinding.ObservableBoolean titlebeanIsShowRightImage = null;
        // titlebean.barTitle.get()
        java.lang.String titlebeanBarTitleGet = null;
        // titlebean.rightBtnDrawableId.get()
        int titlebeanRightBtnDrawableIdGet = 0;
        // visibility of btnRight
        int titlebeanIsShowRightBtnViewVISIBLEViewGONE = 0;
        // getRoot().getContext()
        android.content.Context getRootContext = null;
        // getRoot().getContext()
        android.content.Context getRootContext1 = null;
        // titlebean.isShowRightBtn.get()
        boolean titlebeanIsShowRightBtnGet = false;
        // visibility of ivLeft
        int titlebeanIsShowBackBtnViewVISIBLEViewGONE = 0;
        // titlebean.isShowRightImage.get()
        boolean titlebeanIsShowRightImageGet = false;

        // 0xff tests whether any field, bean or full-refresh bit is set before anything is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is field bit 0x1 plus 0x40 (new bean) and 0x80 (full refresh); each later
            // group has the same form with its own field bit, e.g. 0xd0 = 0x10 | 0xc0. Example: if
            // only barTitle was set, the flags are 0x8, so only the 0xc8 group runs and only
            // tvTitle's text is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (titlebean != null) {
                        // read titlebean.rightImageDrawableId
                        titlebeanRightImageDrawableId = titlebean.rightImageDrawableId;
                    }
                    // Registers slot 0 on the current observable and replaces any earlier one, so
                    // a swapped-out bean stops notifying through its old field; a null bean or
                    // field leaves the slot unregistered and the id at 0.
                    updateRegistration(0, titlebeanRightImageDrawableId);


                    if (titlebeanRightImageDrawableId != null) {
                        // read titlebean.rightImageDrawableId.get()
                        titlebeanRightImageDrawableIdGet = titlebeanRightImageDrawableId.get();
                    }


                    // read getRoot().getContext()
                    getRootContext1 = getRoot().getContext();
                }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (titlebean != null) {
                        // read titlebean.isShowBackBtn
                        titlebeanIsShowBackBtn = titlebean.isShowBackBtn;
                    }
                    updateRegistration(1, titlebeanIsShowBackBtn);


                    if (titlebeanIsShowBackBtn != null) {
                        // read titlebean.isShowBackBtn.get()
                        titlebeanIsShowBackBtnGet = titlebeanIsShowBackBtn.get();
                    }
                // Records in the local copy which branch the visibility choice takes: 0x200 for
                // shown, 0x100 for hidden.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(titlebeanIsShowBackBtnGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read titlebeanIsShowBackBtnGet ? View.VISIBLE : View.GONE
                    titlebeanIsShowBackBtnViewVISIBLEViewGONE = ((titlebeanIsShowBackBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (titlebean != null) {
                        // read titlebean.isShowRightBtn
                        titlebeanIsShowRightBtn = titlebean.isShowRightBtn;
                    }
                    updateRegistration(2, titlebeanIsShowRightBtn);


                    if (titlebeanIsShowRightBtn != null) {
                        // read titlebean.isShowRightBtn.get()
                        titlebeanIsShowRightBtnGet = titlebeanIsShowRightBtn.get();
                    }
                // Same branch record for the right button: 0x2000 shown, 0x1000 hidden.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(titlebeanIsShowRightBtnGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read titlebeanIsShowRightBtnGet ? View.VISIBLE : View.GONE
                    titlebeanIsShowRightBtnViewVISIBLEViewGONE = ((titlebeanIsShowRightBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (titlebean != null) {
                        // read titlebean.barTitle
                        titlebeanBarTitle = titlebean.barTitle;
                    }
                    // With slot 3 registered, later set calls on barTitle, including those from
                    // the inverse listener, mark bit 0x8.
                    updateRegistration(3, titlebeanBarTitle);


                    // The title stays null when the bean or field is null, and setText below then
                    // receives null.
                    if (titlebeanBarTitle != null) {
                        // read titlebean.barTitle.get()
                        titlebeanBarTitleGet = titlebeanBarTitle.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (titlebean != null) {
                        // read titlebean.rightBtnDrawableId
                        titlebeanRightBtnDrawableId = titlebean.rightBtnDrawableId;
                    }
                    updateRegistration(4, titlebeanRightBtnDrawableId);


                    if (titlebeanRightBtnDrawableId != null) {
                        // read titlebean.rightBtnDrawableId.get()
                        titlebeanRightBtnDrawableIdGet = titlebeanRightBtnDrawableId.get();
                    }


                    // read getRoot().getContext()
                    getRootContext = getRoot().getContext();
                }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (titlebean != null) {
                        // read titlebean.isShowRightImage
                        titlebeanIsShowRightImage = titlebean.isShowRightImage;
                    }
                    updateRegistration(5, titlebeanIsShowRightImage);


                    if (titlebeanIsShowRightImage != null) {
                        // read titlebean.isShowRightImage.get()
                        titlebeanIsShowRightImageGet = titlebeanIsShowRightImage.get();
                    }
                // Branch record for the right image: 0x800 shown, 0x400 hidden.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(titlebeanIsShowRightImageGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read titlebeanIsShowRightImageGet ? View.VISIBLE : View.GONE
                    titlebeanIsShowRightImageViewVISIBLEViewGONE = ((titlebeanIsShowRightImageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // All reads finish before any view is written, and each write is guarded by the same mask
        // as the group that computed its value, so no write uses a value from a group that did not
        // run.
        if ((dirtyFlags & 0xd0L) != 0) {

            // Resolves rightBtnDrawableId through the root's context; both values come from the
            // 0xd0 group.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnRight, androidx.core.content.ContextCompat.getDrawable(getRootContext, titlebeanRightBtnDrawableIdGet));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnRight.setVisibility(titlebeanIsShowRightBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.ivLeft.setVisibility(titlebeanIsShowBackBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRight, androidx.core.content.ContextCompat.getDrawable(getRootContext1, titlebeanRightImageDrawableIdGet));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // ivRight gets its drawable from rightImageDrawableId and its visibility from
            // isShowRightImage, two groups that can fire independently.
            this.ivRight.setVisibility(titlebeanIsShowRightImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titlebeanBarTitleGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Installs only the after-change inverse listener, with no before, on or after
            // callbacks, so each text change on tvTitle runs tvTitleandroidTextAttrChanged; this
            // happens on a full refresh, not when the bean is replaced.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTitleandroidTextAttrChanged);
        }
    }
}
