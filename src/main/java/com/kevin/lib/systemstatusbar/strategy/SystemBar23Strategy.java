/*
 * Applies the config on API 23 and above: it builds visibility flags, requests dark status-bar
 * icons when isFrontDark is set, and colours both system bars. Unlike the older strategies it
 * always uses the configured status colour, calls both dark-mode helpers regardless of their
 * results, and returns false.
 */
package com.kevin.lib.systemstatusbar.strategy;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.systemstatusbar.NavigationBarTool;
import com.kevin.lib.systemstatusbar.SystemBarConfig;

public class SystemBar23Strategy extends SystemBarBaseStrategy {
    public SystemBar23Strategy(Activity activity, SystemBarConfig config) {
        super(activity, config);
    }

    @Override
    public boolean setStatusBar() {

        int visibility;
        if (isFullScreen()) {
            // Full screen also lets content lay out behind the navigation bar, not just the status
            // bar.
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            super.setFitSystemWindow();
        } else {
            visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_VISIBLE;
        }


        // Return values are ignored; both helpers run, and the platform light-status flag below
        // also handles dark icons.
        MIUISetStatusBarDarkMode(getActivity().getWindow(), getConfig().isFrontDark());

        FlymeSetStatusBarDarkMode(getActivity().getWindow(), getConfig().isFrontDark());

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR switches the status-bar icons to dark for light
        // backgrounds.
        if (getConfig().isFrontDark()) {
            //6.0 之后 按照这个来
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }


        //先清除透明状态栏和透明导航栏的flag
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // setStatusBarColor only takes effect with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, which is why those flags are cleared before this
        // call and added after it.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(visibility);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//表示系统会绘制状态栏背景。
        getActivity().getWindow().setStatusBarColor(getConfig().getColor());

        //api 29 以下使用固定的半透明黑色，29 及以上使用配置的导航栏颜色
        LoggerManager.d("sysbar", " navigateHeight : " + NavigationBarTool.getNavigationBarHeight(getActivity()));
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            getActivity().getWindow().setNavigationBarColor(Color.parseColor("#99000000"));
        }else{
            getActivity().getWindow().setNavigationBarColor(getConfig().getNavigationBarColor());
        }
        // Returns false even though the bars were styled, so SystemBarTool reports false on every
        // API 23+ device.
        return false;
    }

}
