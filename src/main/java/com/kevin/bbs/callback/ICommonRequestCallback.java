/*
 * Callback for one request: onSuccess gets the typed result, and onFailure gets the RequestCall
 * and the ApiException describing the error.
 */
package com.kevin.bbs.callback;

import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;

public interface ICommonRequestCallback<T> {
    void onSuccess(T result);

    void onFailure(RequestCall call, ApiException apiException);
}
