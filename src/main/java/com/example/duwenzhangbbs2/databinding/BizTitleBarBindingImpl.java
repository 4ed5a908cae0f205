/*
 * Binds a title bar layout to a TitleBarBean and keeps the views in step with six observable
 * fields on it: the left image, right button and right image visibility, the drawables of the
 * right button and right image, and the title text. setTitlebean, invalidateAll and the observable
 * callbacks routed through onFieldChange only set bits in mDirtyFlags under the instance lock and
 * ask for a rebind. executeBindings later takes and clears those bits, re-reads the bean,
 * re-registers a listener on each observable it read, and updates only the views whose bits were
 * set. The title view also carries an inverse listener that writes text changes back into
 * barTitle, so the title flows both ways. Bits 0 to 5 track the six observables by their local
 * field id, bit 6 the bean itself and bit 7 a full rebind.
 */
package com.example.duwenzhangbbs2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.example.duwenzhangbbs2.BR;
import com.example.duwenzhangbbs2.R;
import com.kevin.bbs.widget.textview.JChineseTextView;

public class BizTitleBarBindingImpl extends BizTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The baseline view has an id but no binding expression, so it is listed here to give it
        // binding slot 5; the views in slots 0 to 4 are the ones whose tags are cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_baseline, 5);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tvTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of titlebean.barTitle.get()
            //         is titlebean.barTitle.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTitle);
            // localize variables for thread safety
            // titlebean
            com.kevin.bbs.base.viewmodel.TitleBarBean titlebean = mTitlebean;
            // titlebean.barTitle
            androidx.databinding.ObservableField<java.lang.String> titlebeanBarTitle = null;
            // titlebean != null
            boolean titlebeanJavaLangObjectNull = false;
            // titlebean.barTitle != null
            boolean titlebeanBarTitleJavaLangObjectNull1 = false;



            // When the bean or its barTitle is null the new text is dropped and nothing is created
            // to hold it.
            titlebeanJavaLangObjectNull = (titlebean) != (null);
            if (titlebeanJavaLangObjectNull) {


                titlebeanBarTitle = titlebean.barTitle;

                titlebeanBarTitleJavaLangObjectNull1 = (titlebeanBarTitle) != (null);
                if (titlebeanBarTitleJavaLangObjectNull1) {




                    // Setting barTitle notifies its listener, which marks bit 0x8 through
                    // onFieldChange, so the next executeBindings pass pushes this same value back
                    // into the title view.
                    titlebeanBarTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // ViewDataBinding mDirtyFlags
    private  long mDirtyFlags = -1L;

    public BizTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 6-element array. The indices must match the casts
        // in the private constructor and the entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BizTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 root layout, 1 left image, 2 title, 3 right button, 4 right image, 5
        // baseline view.
        super(bindingComponent, root, 6
            , (ImageButton) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (JChineseTextView) bindings[2]
            , (View) bindings[5]
            );
        // mapBindings used these tags to find the views; clearing them leaves each view's tag
        // unset.
        this.btnRight.setTag(null);
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.layRTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the root
        // later.
        setRootTag(root);
        // Forces the first executeBindings pass to run every block, including the one-time
        // text-watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 is part of every mask tested in executeBindings (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0 and 0x80), so this single bit makes every block run. Plain assignment
                // drops any other bits, and nothing is lost by that.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a rebind is still pending. The read takes the same lock that
            // the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the titlebean variable belongs to this layout; any other id returns false so the
        // caller knows it was not accepted.
        if (BR.titlebean == variableId) {
            setTitlebean((com.kevin.bbs.base.viewmodel.TitleBarBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitlebean(@Nullable com.kevin.bbs.base.viewmodel.TitleBarBean Titlebean) {
        // The field is assigned outside the lock, and executeBindings reads it once into a local.
        this.mTitlebean = Titlebean;
        synchronized(this) {
            // Bit 6 (0x40) is in every per-field mask, so a new bean makes the next pass re-read
            // all six observables and move the listeners to the new bean's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titlebean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, from 0 for
        // rightImageDrawableId to 5 for isShowRightImage, so these cases must stay in step with
        // those calls.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebeanRightImageDrawableId((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitlebeanIsShowBackBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTitlebeanIsShowRightBtn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitlebeanBarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTitlebeanRightBtnDrawableId((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeTitlebeanIsShowRightImage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown id marks nothing and returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeTitlebeanRightImageDrawableId(androidx.databinding.ObservableInt TitlebeanRightImageDrawableId, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 and returns true. Any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebeanIsShowBackBtn(androidx.databinding.ObservableBoolean TitlebeanIsShowBackBtn, int fieldId) {
        // The same pattern for isShowBackBtn, marking bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebeanIsShowRightBtn(androidx.databinding.ObservableBoolean TitlebeanIsShowRightBtn, int fieldId) {
        // The same pattern for isShowRightBtn, marking bit 2 (0x4).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebeanBarTitle(androidx.databinding.ObservableField<java.lang.String> TitlebeanBarTitle, int fieldId) {
        // The same pattern for barTitle, marking bit 3 (0x8), which reaches the title text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebeanRightBtnDrawableId(androidx.databinding.ObservableInt TitlebeanRightBtnDrawableId, int fieldId) {
        // The same pattern for rightBtnDrawableId, marking bit 4 (0x10).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitlebeanIsShowRightImage(androidx.databinding.ObservableBoolean TitlebeanIsShowRightImage, int fieldId) {
        // The same pattern for isShowRightImage, marking bit 5 (0x20).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives while views
        // are being updated then sets fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titlebeanIsShowRightBtnViewGONEViewVISIBLE = 0;
        java.lang.String titlebeanBarTitleGet = null;
        int titlebeanIsShowRightImageViewGONEViewVISIBLE = 0;
        int titlebeanIsShowBackBtnViewGONEViewVISIBLE = 0;
        int titlebeanRightImageDrawableIdGet = 0;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableMTitlebeanRightBtnDrawableIdGetMTitlebeanRightBtnDrawableIdGetRootGetContext = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableMTitlebeanRightImageDrawableIdGetMTitlebeanRightImageDrawableIdGetRootGetContext = null;
        int titlebeanRightBtnDrawableIdGet = 0;
        // mTitlebean is read once, so every block in this pass works from the same bean even if
        // setTitlebean runs meanwhile.
        com.kevin.bbs.base.viewmodel.TitleBarBean titlebean = mTitlebean;
        boolean titlebeanIsShowRightBtnGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTitlebeanIsShowBackBtnGet = false;
        boolean titlebeanIsShowBackBtnGet = false;
        androidx.databinding.ObservableInt titlebeanRightImageDrawableId = null;
        androidx.databinding.ObservableField<java.lang.String> titlebeanBarTitle = null;
        boolean titlebeanIsShowRightImageGet = false;
        androidx.databinding.ObservableInt titlebeanRightBtnDrawableId = null;
        androidx.databinding.ObservableBoolean titlebeanIsShowBackBtn = null;
        androidx.databinding.ObservableBoolean titlebeanIsShowRightImage = null;
        androidx.databinding.ObservableBoolean titlebeanIsShowRightBtn = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxTitlebeanIsShowRightBtnGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxTitlebeanIsShowRightImageGet = false;

        // 0xff covers bits 0 to 7, the only bits that the setters and callbacks ever set.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is bit 0, bit 6 and bit 7. For example, a setTitlebean call leaves 0x40, and
            // 0x40 & 0xc1 is nonzero, so this block runs.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (titlebean != null) {
                    // read titlebean.rightImageDrawableId
                    titlebeanRightImageDrawableId = titlebean.rightImageDrawableId;
                }
                // This runs even when the field is null, so the listener held for index 0 follows
                // whatever the bean currently holds.
                updateRegistration(0, titlebeanRightImageDrawableId);
                // With no bean or no field, the id stays 0 and is still passed to
                // ContextCompat.getDrawable.
                if (titlebeanRightImageDrawableId != null) {
                    // read titlebean.rightImageDrawableId.get()
                    titlebeanRightImageDrawableIdGet = titlebeanRightImageDrawableId.get();
                }


                // read ContextCompat.getDrawable(titlebean.rightImageDrawableId.get())
                androidxAppCompatResourcesGetDrawableMTitlebeanRightImageDrawableIdGetMTitlebeanRightImageDrawableIdGetRootGetContext = ContextCompat.getDrawable(getRoot().getContext(), titlebeanRightImageDrawableIdGet);
            }
            // 0xc2 is bit 1 (isShowBackBtn), bit 6 and bit 7.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (titlebean != null) {
                        // read titlebean.isShowBackBtn
                        titlebeanIsShowBackBtn = titlebean.isShowBackBtn;
                    }
                    // This call keeps slot 1 matched to the case 1 handler in onFieldChange.
                    updateRegistration(1, titlebeanIsShowBackBtn);


                    if (titlebeanIsShowBackBtn != null) {
                        // read titlebean.isShowBackBtn.get()
                        titlebeanIsShowBackBtnGet = titlebeanIsShowBackBtn.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(titlebeanIsShowBackBtnGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(titlebean.isShowBackBtn.get())
                    androidxDatabindingViewDataBindingSafeUnboxTitlebeanIsShowBackBtnGet = androidx.databinding.ViewDataBinding.safeUnbox(titlebeanIsShowBackBtnGet);

                    // A false or missing value gives GONE, so the left image takes no space in the
                    // layout. True gives VISIBLE.
                    titlebeanIsShowBackBtnViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTitlebeanIsShowBackBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc4 is bit 2 (isShowRightBtn), bit 6 and bit 7.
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
                if((dirtyFlags & 0xc4L) != 0) {
                    if(titlebeanIsShowRightBtnGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(titlebean.isShowRightBtn.get())
                    androidxDatabindingViewDataBindingSafeUnboxTitlebeanIsShowRightBtnGet = androidx.databinding.ViewDataBinding.safeUnbox(titlebeanIsShowRightBtnGet);

                    // The same mapping as for the left image: false or a missing bean hides the
                    // right button with GONE.
                    titlebeanIsShowRightBtnViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTitlebeanIsShowRightBtnGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc8 is bit 3 (barTitle), bit 6 and bit 7. titlebeanBarTitleGet stays null when the
            // bean or its barTitle is null.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (titlebean != null) {
                        // read titlebean.barTitle
                        titlebeanBarTitle = titlebean.barTitle;
                    }
                    updateRegistration(3, titlebeanBarTitle);


                    if (titlebeanBarTitle != null) {
                        // read titlebean.barTitle.get()
                        titlebeanBarTitleGet = titlebeanBarTitle.get();
                    }
            }
            // 0xd0 is bit 4 (rightBtnDrawableId), bit 6 and bit 7. A missing field leaves the id
            // at 0 before the drawable lookup.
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


                    // read ContextCompat.getDrawable(titlebean.rightBtnDrawableId.get())
                    androidxAppCompatResourcesGetDrawableMTitlebeanRightBtnDrawableIdGetMTitlebeanRightBtnDrawableIdGetRootGetContext = ContextCompat.getDrawable(getRoot().getContext(), titlebeanRightBtnDrawableIdGet);
            }
            // 0xe0 is bit 5 (isShowRightImage), bit 6 and bit 7.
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
                if((dirtyFlags & 0xe0L) != 0) {
                    if(titlebeanIsShowRightImageGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(titlebean.isShowRightImage.get())
                    androidxDatabindingViewDataBindingSafeUnboxTitlebeanIsShowRightImageGet = androidx.databinding.ViewDataBinding.safeUnbox(titlebeanIsShowRightImageGet);

                    titlebeanIsShowRightImageViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxTitlebeanIsShowRightImageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only after every value has been computed. Each write uses the same
        // mask as the block that computed its value, so a view is touched only when that value was
        // refreshed.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnRight, androidxAppCompatResourcesGetDrawableMTitlebeanRightBtnDrawableIdGetMTitlebeanRightBtnDrawableIdGetRootGetContext);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.btnRight.setVisibility(titlebeanIsShowRightBtnViewGONEViewVISIBLE);
        }
        // The left image's visibility follows isShowBackBtn; the left image has no drawable
        // binding.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.ivLeft.setVisibility(titlebeanIsShowBackBtnViewGONEViewVISIBLE);
        }
        // The right image is driven by two independent masks: its drawable by bit 0 here and its
        // visibility by bit 5 below.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRight, androidxAppCompatResourcesGetDrawableMTitlebeanRightImageDrawableIdGetMTitlebeanRightImageDrawableIdGetRootGetContext);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.ivRight.setVisibility(titlebeanIsShowRightImageViewGONEViewVISIBLE);
        }
        // Only a change to barTitle, a new bean or a full rebind rewrites the title text.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titlebeanBarTitleGet);
        }
        // Bit 7 is set only by invalidateAll, so the watcher that calls
        // tvTitleandroidTextAttrChanged after each text change is installed on a full rebind and
        // not on per-field updates.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTitle, (null), (null), (null), tvTitleandroidTextAttrChanged);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): titlebean.rightImageDrawableId
        flag 1 (0x2L): titlebean.isShowBackBtn
        flag 2 (0x4L): titlebean.isShowRightBtn
        flag 3 (0x8L): titlebean.barTitle
        flag 4 (0x10L): titlebean.rightBtnDrawableId
        flag 5 (0x20L): titlebean.isShowRightImage
        flag 6 (0x40L): titlebean
        flag 7 (0x80L): null
        flag 8 (0x100L): titlebean.isShowBackBtn.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): titlebean.isShowBackBtn.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): titlebean.isShowRightImage.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): titlebean.isShowRightImage.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): titlebean.isShowRightBtn.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): titlebean.isShowRightBtn.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
