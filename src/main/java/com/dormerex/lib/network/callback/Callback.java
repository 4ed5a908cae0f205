package com.dormerex.lib.network.callback;

import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Turns a successful response into T on the network thread; the result or the failure then arrives
 * on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseResponse(Call call, Response response) throws Exception;

    public abstract void onSuccess(T result);

    public abstract void onFailure(RequestCall call, ApiException e);

    /** Id of the task this callback answers, or null. */
    public String getTaskId() {
        return null;
    }
}
