/*
 * Runs one-time application startup: initApp first stores the debug flag in AppConfig, then
 * initializes the shared context, logging, networking, image loading, routing, analytics, aspect
 * hooks and crash reporting in a fixed order. AppUtil is set up first because later code, such as
 * getBBSCookieStore, reads its context. onTerminate releases the router that initArouter set up.
 */
package com.kevin.widget.lz13.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.MemoryCategory;
import com.kevin.aspectj.util.Aspectj;
import com.kevin.lib.base.BaseApp;
import com.kevin.lib.constant.AppConfig;
import com.kevin.lib.log.DebugLogger;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.network.cookie.ICookieStore;
import com.kevin.lib.network.cookie.PersistentCookieStore;
import com.kevin.lib.picture.load.GlideApp;
import com.kevin.lib.util.AppUtil;
import com.dormerex.lib.network.Smart;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AppManager {
    /** 应用初始化统配 **/
    public static void initApp(BaseApp baseApp) {
        //debug模式默认关闭
        boolean isDebugMode = false;
        // Set before any init step because initDebugConfig and initArouter read
        // AppConfig.getDebugMode(); with false, both skip their debug logging setup.
        AppConfig.setDebugMode(isDebugMode);
        initAppUtil(baseApp);
        initDebugConfig(baseApp);
        initKNet(baseApp);
        initGlide(baseApp);
        initArouter(baseApp);
        initMTA(baseApp);
        initAspectj(baseApp);
        initCrashReport(baseApp);
        initAdvert(baseApp);
    }

    /**
     * Builds a new PersistentCookieStore on every call from AppUtil's context, so it only works
     * after initApp has run initAppUtil.
     */
    public static ICookieStore getBBSCookieStore() {
        return new PersistentCookieStore(AppUtil.getContext());
    }

    public static void onTerminate() {
        ARouter.getInstance().destroy();
    }

    private static void initAppUtil(Application baseApp) {
        AppUtil.init(baseApp);
    }

    private static void initDebugConfig(Context ctx) {
        if (AppConfig.getDebugMode()) {
            LoggerManager.setTag("lz13_v2");
            LoggerManager.setLogger(new DebugLogger());
        }
    }

    private static void initKNet(BaseApp baseApp) {
        Smart.init(baseApp);
    }

    private static void initArouter(Application baseApp) {
        if (AppConfig.getDebugMode()) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式
        }
        // Runs after openLog and openDebug so the router's debug settings apply from
        // initialization onward.
        ARouter.init(baseApp);
    }

    private static void initGlide(Application baseApp) {
        GlideApp.get(baseApp).setMemoryCategory(MemoryCategory.HIGH);
    }

    private static void initMTA(Application app) {
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//自动页面采集模式
        UMConfigure.setProcessEvent(true);//支持多进程打点
    }

    private static void initCrashReport(Application baseApp) {
        // Goes through TBugImpl with the debug flag fixed at false, whatever AppConfig holds.
        TBugImpl.init(baseApp, "YOUR_BUGLY_APP_ID", false);
    }

    private static void initAspectj(Application baseApp) {
        Aspectj.init(baseApp);
    }

    private static void initAdvert(Application app) {
    }
}
