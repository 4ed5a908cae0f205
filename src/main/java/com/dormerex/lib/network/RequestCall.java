package com.dormerex.lib.network;

import android.os.Handler;
import android.os.Looper;

import com.dormerex.lib.network.callback.StringCallback;
import com.dormerex.lib.network.exception.ApiException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request with its own timeouts (ms). The callback always runs on the main thread.
 */
public class RequestCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;
    private long connectTimeout = 10 * 1000L;
    private long readTimeout = 10 * 1000L;
    private long writeTimeout = 10 * 1000L;

    RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public RequestCall setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public RequestCall setWriteTimeOut(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public void execute(final StringCallback callback) {
        Smart.getClient().newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .build()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        fail(callback, new ApiException(-1, String.valueOf(e)));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            if (!response.isSuccessful()) {
                                fail(callback, new ApiException(response.code(), response.code() + " " + response.message()));
                                return;
                            }
                            final String body = response.body().string();
                            MAIN.post(() -> callback.onSuccess(body));
                        } catch (IOException e) {
                            fail(callback, new ApiException(-1, String.valueOf(e)));
                        } finally {
                            response.close();
                        }
                    }
                });
    }

    private void fail(final StringCallback callback, final ApiException e) {
        MAIN.post(() -> callback.onFailure(RequestCall.this, e));
    }
}
