/*
 * Applies the config on API 21 and 22 through system UI visibility flags and
 * Window.setStatusBarColor. Full-screen configs lay content out under the status bar; the colour
 * choice matches the API 19 strategy, and the navigation bar is always set to black.
 */
package com.kevin.lib.systemstatusbar.strategy;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.kevin.lib.systemstatusbar.SystemBarConfig;

public class SystemBar21Strategy extends SystemBarBaseStrategy {
    public SystemBar21Strategy(Activity activity, SystemBarConfig systemBarConfig) {
        super(activity, systemBarConfig);
    }

    @Override
    public boolean setStatusBar() {

        int visibility;
        // Full screen lets content extend under the status bar with stable insets; otherwise the
        // layout stays below it.
        if (isFullScreen()){
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            super.setFitSystemWindow();
        }else{
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_VISIBLE;
        }


        // setSystemUiVisibility replaces the whole flag set, so any visibility flags set earlier
        // are dropped.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(visibility);
        int color = getConfig().getColor();
        // Only when both dark-mode helpers return false does the lollipop colour replace the
        // configured one.
        if (MIUISetStatusBarDarkMode(getActivity().getWindow(), getConfig().isFrontDark()) || FlymeSetStatusBarDarkMode(getActivity().getWindow(),getConfig().isFrontDark())) {
            //miui系列和魅族 只要设置字体暗色即可，背景颜色用配置的颜色
        }else{
            color = getConfig().getLollipopColor();
        }

        getActivity().getWindow().setStatusBarColor(color);

        getActivity().getWindow().setNavigationBarColor(Color.BLACK);
        return true;
    }
}
