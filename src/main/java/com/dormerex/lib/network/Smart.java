/*
 * Holds the single OkHttpClient that each RequestCall derives its client from, and creates GET or
 * POST calls for a URL.
 */
package com.dormerex.lib.network;

import android.app.Application;

import okhttp3.OkHttpClient;

/**
 * Entry point of the HTTP layer: one shared client, requests built per call.
 */
public class Smart {
    private static OkHttpClient sClient;

    public static void init(Application application) {
        sClient = new OkHttpClient.Builder().build();
    }

    public static RequestCall get(String url) {
        return new RequestCall(url, false);
    }

    public static RequestCall post(String url) {
        return new RequestCall(url, true);
    }

    static OkHttpClient getClient() {
        // The client is created lazily when init has not run, so requests still get a client.
        if (sClient == null) {
            sClient = new OkHttpClient.Builder().build();
        }
        return sClient;
    }
}
