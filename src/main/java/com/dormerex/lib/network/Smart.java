package com.dormerex.lib.network;

import android.app.Application;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Entry point of the HTTP layer: one shared client, requests built per call.
 */
public class Smart {
    private static OkHttpClient sClient;

    public static void init(Application application) {
        sClient = new OkHttpClient.Builder().build();
    }

    public static RequestCall get(String url) {
        return new RequestCall(new Request.Builder().url(url).get().build());
    }

    static OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder().build();
        }
        return sClient;
    }
}
