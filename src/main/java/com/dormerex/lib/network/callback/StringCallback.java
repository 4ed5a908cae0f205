package com.dormerex.lib.network.callback;

import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives the response body as text, or the failure, on the main thread.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseResponse(Call call, Response response) throws IOException {
        return response.body().string();
    }

    public abstract void onSuccess(String body);

    public abstract void onFailure(RequestCall call, ApiException e);
}
