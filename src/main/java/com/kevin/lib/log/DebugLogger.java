/*
 * ILogger that forwards each level to the android.util.Log call of the same letter, keeping the
 * caller's tag.
 */
package com.kevin.lib.log;

import android.util.Log;

/**
 * Writes to logcat; installed only in debug mode.
 */
public class DebugLogger implements ILogger {
    @Override
    public void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    @Override
    public void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    @Override
    public void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
