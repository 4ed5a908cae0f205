/*
 * Mutable settings for one status bar setup; SystemBarBaseStrategy keeps an instance and reads
 * isFullScreen from it. Fields change only through the setters, and nothing checks that the int
 * values are colors.
 */
package com.kevin.lib.systemstatusbar;

/**
 * 状态栏配置，setter 均返回自身以便链式调用
 */
public class SystemBarConfig {

    /**
     * Unset fields keep Java defaults, 0 for the colors and false for the two flags, so a config
     * built with no calls holds only those.
     */
    private int color;
    private int lollipopColor;
    private boolean frontDark;
    private int navigationBarColor;
    private boolean fullScreen;

    public SystemBarConfig setColor(int color) {
        this.color = color;
        return this;
    }

    public SystemBarConfig setLollipopColor(int lollipopColor) {
        this.lollipopColor = lollipopColor;
        return this;
    }

    public SystemBarConfig setFrontDark(boolean frontDark) {
        this.frontDark = frontDark;
        return this;
    }

    public SystemBarConfig setNavigationBarColor(int navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
        return this;
    }

    public SystemBarConfig setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public int getColor() {
        return color;
    }

    public int getLollipopColor() {
        return lollipopColor;
    }

    public boolean isFrontDark() {
        return frontDark;
    }

    public int getNavigationBarColor() {
        return navigationBarColor;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}
