package com.kevin.widget.lz13.app;

import com.kevin.lib.base.BaseApp;

/**
 * The application: starts and stops everything AppManager sets up.
 */
public class LZ13Application extends BaseApp {
    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.initApp(this);
    }

    @Override
    public void onTerminate() {
        AppManager.onTerminate();
        super.onTerminate();
    }
}
