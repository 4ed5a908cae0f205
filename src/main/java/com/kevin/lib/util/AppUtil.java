/*
 * Static holder for the application context. init must run first, because before it getContext
 * returns null and getCurrentVersion throws NullPointerException.
 */
package com.kevin.lib.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Holds the application context set at start-up.
 */
public class AppUtil {
    private static Context sContext;

    public static void init(Application application) {
        // Storing the application context rather than an activity ties its lifetime to the
        // process.
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The versionName of the installed package.
     */
    public static String getCurrentVersion() {
        try {
            return sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
