/*
 * Logging entry points with empty bodies, so every call in the aspects produces no output.
 */
package com.kevin.aspectj.util;

public final class EPSLog {

    public  static final String TAG = "EPS_ASPECT";

    public static void d(String msg) {
    }

    public static void d(String tag , String msg) {
    }

    public static void e(String msg) {
    }

    public static void e(String tag , String msg) {
    }
}
