/*
 * Holds the observable state of a title bar for data binding: title text, back-button visibility,
 * and an optional right-side button and image with their drawable ids. The constructor sets the
 * title and back button, and the two chainable show methods then switch on the right-side items.
 */
package com.kevin.bbs.base.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.example.duwenzhangbbs2.R;

public class TitleBarBean {
    /**
     * title名称
     */
    public ObservableField<String> barTitle = new ObservableField<>();

    /**
     * 右侧图片图标
     */
    public ObservableInt rightImageDrawableId = new ObservableInt();

    /**
     * 右侧按钮图标
     */
    public ObservableInt rightBtnDrawableId = new ObservableInt();

    /**
     * 是否显示返回按钮
     */
    public ObservableBoolean isShowBackBtn = new ObservableBoolean();

    /**
     * 是否显示title
     */
    public ObservableBoolean isShowTitle = new ObservableBoolean();

    /**
     * 是否显示右侧按钮
     */
    public ObservableBoolean isShowRightBtn = new ObservableBoolean();

    /**
     * 是否显示右侧图片
     */
    public ObservableBoolean isShowRightImage = new ObservableBoolean();

    public TitleBarBean(String barTitle, boolean isShowBackBtn) {
        this.barTitle.set(barTitle);
        // The title is shown only for a non-null, non-empty string, so null or "" leaves it
        // hidden.
        this.isShowTitle.set(barTitle != null && !"".equals(barTitle));
        this.isShowBackBtn.set(isShowBackBtn);
        // Both right-side items start with the same default icon but stay hidden, since an
        // ObservableBoolean starts as false.
        this.rightBtnDrawableId.set(R.mipmap.ic_tab_setting_hl);
        this.rightImageDrawableId.set(R.mipmap.ic_tab_setting_hl);
    }

    /**
     * Returns this so calls chain, e.g. new TitleBarBean("Home", true).showRightBtn(true, id).
     */
    public TitleBarBean showRightBtn(boolean isShow, int drawableId) {
        this.isShowRightBtn.set(isShow);
        this.rightBtnDrawableId.set(drawableId);
        return this;
    }

    public TitleBarBean showRightImage(boolean isShow, int drawableId) {
        this.isShowRightImage.set(isShow);
        this.rightImageDrawableId.set(drawableId);
        return this;
    }


}
