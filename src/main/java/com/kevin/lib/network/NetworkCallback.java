/*
 * Abstract base for request callbacks: failure routing and the task id are fixed here, and
 * subclasses supply the rest of Callback's contract. The presenter is required, because a null one
 * makes onFailure throw NullPointerException.
 */
package com.kevin.lib.network;

import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.callback.Callback;
import com.dormerex.lib.network.exception.ApiException;

/**
 * A callback whose failures go to its presenter; requestFlag is the task id of its call.
 */
public abstract class NetworkCallback<T> extends Callback<T> {

    private final INetworkPresenter presenter;
    private final String requestFlag;

    public NetworkCallback(INetworkPresenter presenter) {
        // Without a flag, getTaskId returns null.
        this(presenter, null);
    }

    public NetworkCallback(INetworkPresenter presenter, String requestFlag) {
        this.presenter = presenter;
        this.requestFlag = requestFlag;
    }

    @Override
    public String getTaskId() {
        return requestFlag;
    }

    @Override
    public void onFailure(RequestCall call, ApiException e) {
        presenter.onFailure(call, e);
    }
}
