/*
 * Empty implementation of both ICommonRequestCallback methods, so a caller can subclass it and
 * override only the outcome it needs; any outcome not overridden is ignored.
 */
package com.kevin.bbs.callback;

import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;

public class CommonRequestCallback<T> implements ICommonRequestCallback<T> {


    /**
     * 请求成功回调
     */
    @Override
    public void onSuccess(T result) {

    }

    /**
     * 请求失败回调
     */
    @Override
    public void onFailure(RequestCall call, ApiException apiException) {

    }

}
