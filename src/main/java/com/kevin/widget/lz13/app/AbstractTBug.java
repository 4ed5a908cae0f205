/*
 * Starts crash reporting by passing the context, app id and debug flag to Bugly.init.
 */
package com.kevin.widget.lz13.app;

import android.content.Context;

import com.tencent.bugly.Bugly;

public class AbstractTBug {
    public static void initBug(Context context, String appId, boolean debug) {
        Bugly.init(context, appId, debug);
    }
}
