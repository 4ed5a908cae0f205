package com.kevin.lib.network;

import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;

/**
 * Receives the failures of the calls a NetworkCallback answers.
 */
public interface INetworkPresenter {

    void onFailure(RequestCall requestCall, ApiException e);

    void retryRequest();
}
