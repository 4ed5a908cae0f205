/*
 * Chooses a status-bar strategy by SDK level and applies the given SystemBarConfig to an activity,
 * unless a process-wide static switch has turned the feature off. Each call builds a new strategy
 * and returns its setStatusBar result.
 */
package com.kevin.lib.systemstatusbar;

import android.app.Activity;
import android.os.Build;

import com.kevin.lib.systemstatusbar.strategy.SystemBar19Strategy;
import com.kevin.lib.systemstatusbar.strategy.SystemBar21Strategy;
import com.kevin.lib.systemstatusbar.strategy.SystemBar23Strategy;

/**
 * 专门管理systembar的类
 * 逻辑是根据config来的
 */
public class SystemBarTool {


    /**
     * 动态设置沉浸式开关 默认是打开的
     */
    private static boolean SYSTEM_BAR_SWITCH = true;
    /**
     * The switch is static, so turning it off affects every later call in the process until it is
     * turned back on.
     */
    public static void setSystemBarSwitchOn(boolean on){
        SYSTEM_BAR_SWITCH = on;
    }


    /**
     * 设置状态栏
     * <p>
     * 策略的寻找是根据SDK的版本
     */
    public static boolean setStatusBarColor(Activity activity, SystemBarConfig systemBarConfig) {

        if(!SYSTEM_BAR_SWITCH){
            return false;
        }

        // Below API 19 nothing is done; 19 and 20 use SystemBar19Strategy, 21 and 22 use
        // SystemBar21Strategy, and 23 and above use SystemBar23Strategy, whose setStatusBar always
        // returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return new SystemBar19Strategy(activity, systemBarConfig).setStatusBar();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return new SystemBar21Strategy(activity, systemBarConfig).setStatusBar();
        } else {
            return new SystemBar23Strategy(activity, systemBarConfig).setStatusBar();
        }
    }

}
