/*
 * Applies the status-bar config on API 19 by making the status bar translucent and painting a tint
 * behind it through SystemBarTintManager. Only full-screen configs are handled; the colour comes
 * from the config, falling back to the lollipop colour when neither dark-mode helper returns true.
 */
package com.kevin.lib.systemstatusbar.strategy;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.kevin.lib.systemstatusbar.SystemBarConfig;
import com.kevin.lib.systemstatusbar.SystemBarTintManager;

/**
 *
 * 19主要靠配置一个transluent的透明度 然后+ SystemBarTintManager的方式来设置的颜色
 *
 */
public class SystemBar19Strategy extends SystemBarBaseStrategy {
    public SystemBar19Strategy(Activity activity, SystemBarConfig systemBarConfig) {
        super(activity, systemBarConfig);
    }

    @Override
    public boolean setStatusBar() {
        // Returning false here leaves the window untouched and tells SystemBarTool nothing was
        // set.
        if (!isFullScreen()) {
            //非全屏时不设置任何flag
            return false;
        }
        super.setFitSystemWindow();

        Window window = getActivity().getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        //透明状态栏
        if (isFullScreen()) {
            // FLAG_TRANSLUCENT_STATUS lets content draw under the status bar so the tint can show
            // through it.
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            winParams.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.setAttributes(winParams);

        int color = getConfig().getColor();
        // FlymeSetStatusBarDarkMode runs only when MIUISetStatusBarDarkMode returns false, because
        // || short-circuits; if both return false, getLollipopColor replaces the configured
        // colour.
        if (MIUISetStatusBarDarkMode(window, getConfig().isFrontDark()) || FlymeSetStatusBarDarkMode(window, getConfig().isFrontDark())) {
            //19由于是用的tint 其他透明 所以只给透明色 然后设置颜色
        }else{
            color = getConfig().getLollipopColor();
        }
        SystemBarTintManager mStatusBarTintManager = new SystemBarTintManager(getActivity());
        // Only the status bar is tinted; the navigation bar tint stays off.
        mStatusBarTintManager.setStatusBarTintEnabled(true);
        mStatusBarTintManager.setNavigationBarTintEnabled(false);
        mStatusBarTintManager.setStatusBarTintColor(color);
        return true;
    }
}
