/*
 * Two static fields, a tag and a logger, are shared by every caller in the process. The
 * one-argument methods log under sTag, which setTag replaces for all later calls. w exists only in
 * the default-tag form.
 */
package com.kevin.lib.log;

/**
 * Static log front: nothing is written until a logger is set (release mode sets none).
 */
public class LoggerManager {
    private static String sTag = "LoggerManager";
    private static ILogger sLogger;

    public static void setTag(String tag) {
        sTag = tag;
    }

    public static void setLogger(ILogger logger) {
        sLogger = logger;
    }

    public static void d(String msg) {
        d(sTag, msg);
    }

    public static void d(String tag, String msg) {
        if (sLogger != null) sLogger.d(tag, msg);
    }

    public static void i(String msg) {
        i(sTag, msg);
    }

    public static void i(String tag, String msg) {
        if (sLogger != null) sLogger.i(tag, msg);
    }

    public static void w(String msg) {
        if (sLogger != null) sLogger.w(sTag, msg);
    }

    public static void e(String msg) {
        e(sTag, msg);
    }

    public static void e(String tag, String msg) {
        if (sLogger != null) sLogger.e(tag, msg);
    }
}
