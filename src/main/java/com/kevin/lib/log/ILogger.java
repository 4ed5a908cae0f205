/*
 * Implemented by DebugLogger; every method takes its tag explicitly, with no default.
 */
package com.kevin.lib.log;

/**
 * Where LoggerManager's lines go.
 */
public interface ILogger {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
