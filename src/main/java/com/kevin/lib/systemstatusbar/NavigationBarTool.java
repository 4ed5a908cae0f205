/*
 * Reads the navigation bar height from the platform's dimen resource, looked up by name at run
 * time.
 */
package com.kevin.lib.systemstatusbar;

import android.app.Activity;
import android.content.res.Resources;

public class NavigationBarTool {

    /**
     * 导航栏高度(px)，系统没有该尺寸时返回 0
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
