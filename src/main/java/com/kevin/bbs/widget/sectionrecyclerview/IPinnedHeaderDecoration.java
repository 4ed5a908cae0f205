package com.kevin.bbs.widget.sectionrecyclerview;

import android.graphics.Rect;

/**
 * 这个是悬浮条的抽象类
 */

public interface IPinnedHeaderDecoration {
    /**
     * 获取悬浮条的应该摆放到的位置 即其所对应的item的position
     */
    int getPinnedHeaderPosition();

    /**
     * 获取悬浮条占据的Rect
     */
    Rect getPinnedHeaderRect();
}
