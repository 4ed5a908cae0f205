/*
 * Exposes the inherited crash-report initializer as init, passing its arguments through unchanged.
 */
package com.kevin.widget.lz13.app;

import android.content.Context;

public class TBugImpl extends AbstractTBug {
    public static void init(Context context, String appId, boolean debug) {
        initBug(context, appId, debug);
    }
}
