/*
 * Failures arrive from NetworkCallback instances built with this presenter. Each failure replaces
 * the stored call, so an earlier failed call can no longer be retried. Subclasses can read the
 * current call through getRetryRequestCall.
 */
package com.kevin.lib.network;

import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;
import com.kevin.lib.base.BasePresenter;

/**
 * Keeps the last failed call for retryRequest and shows the failure on the attached view.
 */
public class NetworkPresenter<T extends INetworkView> extends BasePresenter<T> implements INetworkPresenter {

    private RequestCall retryRequestCall;

    @Override
    public void onFailure(RequestCall requestCall, ApiException e) {
        retryRequestCall = requestCall;
        if (isViewAttached()) {
            getView().showToast(e.getMessage());
        }
    }

    @Override
    public void retryRequest() {
        // Until the first failure the field is null and retrying does nothing.
        if (retryRequestCall != null) {
            retryRequestCall.retry();
        }
    }

    protected RequestCall getRetryRequestCall() {
        return retryRequestCall;
    }
}
