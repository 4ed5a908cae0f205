package com.dormerex.lib.network.callback;

import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;

/**
 * Receives the response body as text, or the failure, on the main thread.
 */
public abstract class StringCallback {

    public abstract void onSuccess(String body);

    public abstract void onFailure(RequestCall call, ApiException e);
}
