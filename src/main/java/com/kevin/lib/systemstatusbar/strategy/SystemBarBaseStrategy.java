/*
 * Base for status bar strategies: it keeps the activity and config they act on, leaves
 * setStatusBar to subclasses, and offers helpers. One helper marks the content view, or its first
 * child, as fitting system windows. Two helpers flip a dark status bar icon flag through
 * reflection on vendor-specific window APIs and report false whenever that API is absent.
 */
package com.kevin.lib.systemstatusbar.strategy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.kevin.lib.systemstatusbar.SystemBarConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class SystemBarBaseStrategy {

    private final Activity activity;
    private final SystemBarConfig config;

    public SystemBarBaseStrategy(Activity activity, SystemBarConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public abstract boolean setStatusBar();

    public boolean isFullScreen() {
        return config.isFullScreen();
    }

    /**
     * 在 setContentView 之前调用：此时 content 还没有子 View，就作用在 content 本身
     */
    public void setFitSystemWindow() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // After setContentView the layout root is the first child, so only that one view gets the
        // flag.
        View target = content.getChildCount() > 0 ? content.getChildAt(0) : content;
        target.setFitsSystemWindows(true);
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).setClipToPadding(true);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    /**
     * MIUI 状态栏字体颜色，非 MIUI 返回 false
     */
    public boolean MIUISetStatusBarDarkMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask, so dark passes (flag, flag) to set the bit and
            // light passes (0, flag) to clear it.
            setExtraFlags.invoke(window, dark ? darkFlag : 0, darkFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 魅族状态栏字体颜色，非 Flyme 返回 false
     */
    public boolean FlymeSetStatusBarDarkMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // OR sets the dark icon bit and AND with its complement clears it, leaving the other
            // vendor flags as they were.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
