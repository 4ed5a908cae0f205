/*
 * A single static debug flag for the whole process; it reads false until setDebugMode runs.
 */
package com.kevin.lib.constant;

/**
 * App-wide switches set at start-up.
 */
public class AppConfig {
    private static boolean debugMode = false;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean getDebugMode() {
        return debugMode;
    }
}
