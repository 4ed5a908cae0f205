/*
 * Contract for views that switch between a normal and a pressed color.
 */
package com.kevin.lib.widget.bar;

public interface StatusChangeShowImpl {
    /**
     * 设置正常状态
     */
    void setNormalColorShow();

    /**
     * 设置按下颜色
     */
    void setPressedColorShow();
}
