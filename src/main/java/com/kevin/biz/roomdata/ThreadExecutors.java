/*
 * Runs submitted tasks on one shared background thread, one at a time, in submission order.
 */
package com.kevin.biz.roomdata;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadExecutors {

    private final static ExecutorService IO_EXECUTOR = Executors.newSingleThreadExecutor();

    public static void ioThread(Runnable runnable){
        IO_EXECUTOR.execute(runnable);
    }
}
