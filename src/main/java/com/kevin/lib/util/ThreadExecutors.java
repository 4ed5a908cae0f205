/*
 * Runs submitted tasks off the calling thread on one shared background thread, one at a time in
 * submission order.
 */
package com.kevin.lib.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadExecutors {

    private static final ExecutorService IO_EXECUTOR = Executors.newSingleThreadExecutor();

    public static void ioThread(Runnable runnable){
        IO_EXECUTOR.execute(runnable);
    }
}
