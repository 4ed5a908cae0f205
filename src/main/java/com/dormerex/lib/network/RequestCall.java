/*
 * Builds and sends one HTTP request through the client shared by Smart, then hands the outcome to
 * a Callback on the main thread. Setters set timeouts and form fields before execute, and they
 * return this so calls can be chained. execute stores the callback so that retry can send the same
 * request again. Each execute derives a client with this call's timeouts, enqueues the request,
 * and sends a transport error, a non-2xx status, a parse exception or the parsed result through
 * MAIN. Parsing runs on OkHttp's callback thread and only delivery is posted.
 */
package com.dormerex.lib.network;

import android.os.Handler;
import android.os.Looper;

import com.dormerex.lib.network.callback.Callback;
import com.dormerex.lib.network.exception.ApiException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request (GET, or POST of form params) with its own timeouts (ms). The callback always runs on
 * the main thread; retry() sends the request again to the same callback.
 */
public class RequestCall {
    /**
     * Handler on the main looper. Success and failure are both posted through it, so callbacks can
     * touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final FormBody.Builder form;
    private Callback<?> callback;
    /**
     * Timeouts are in milliseconds, 10 s each by default. They apply to every later execute,
     * including one started by retry.
     */
    private long connectTimeout = 10 * 1000L;
    private long readTimeout = 10 * 1000L;
    private long writeTimeout = 10 * 1000L;

    RequestCall(String url, boolean post) {
        this.url = url;
        // A null form marks a GET, and execute attaches a body only when the form exists.
        this.form = post ? new FormBody.Builder() : null;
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

    /** Form params of a POST. */
    public RequestCall addParams(Map<?, ?> params) {
        for (Map.Entry<?, ?> param : params.entrySet()) {
            // Keys and values go through String.valueOf, so a null value is sent as the text
            // "null".
            form.add(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
        }
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getTaskId() {
        return callback == null ? null : callback.getTaskId();
    }

    public void retry() {
        if (callback != null) {
            // Resends using the callback from the last execute. The form builder still holds its
            // fields, so the same params are built into a new body.
            execute(callback);
        }
    }

    public <T> void execute(final Callback<T> callback) {
        // Stored before sending, so retry and getTaskId work while the first attempt is still in
        // flight.
        this.callback = callback;
        Request.Builder request = new Request.Builder().url(url);
        if (form != null) {
            // Without a form the builder stays a GET, which is OkHttp's default.
            request.post(form.build());
        }
        // newBuilder keeps the shared client's connection pool and dispatcher and overrides only
        // the three timeouts.
        Smart.getClient().newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .build()
                .newCall(request.build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // No response arrived, so the code is -1 and the message is the
                        // exception's text.
                        fail(callback, new ApiException(-1, String.valueOf(e)));
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            if (!response.isSuccessful()) {
                                // For a non-2xx status the code is the HTTP status and the message
                                // reads, for example, "404 Not Found".
                                fail(callback, new ApiException(response.code(), response.code() + " " + response.message()));
                                return;
                            }
                            // Runs on OkHttp's thread; a throw here is caught below and reported
                            // as a failure.
                            final T result = callback.parseResponse(call, response);
                            MAIN.post(() -> callback.onSuccess(result));
                        } catch (ApiException e) {
                            // An ApiException thrown by the parser keeps its own code.
                            fail(callback, e);
                        } catch (Exception e) {
                            fail(callback, new ApiException(-1, String.valueOf(e)));
                        } finally {
                            // Closed on every path, including after parsing, so the connection is
                            // released.
                            response.close();
                        }
                    }
                });
    }

    private void fail(final Callback<?> callback, final ApiException e) {
        MAIN.post(() -> callback.onFailure(RequestCall.this, e));
    }
}
