package com.kevin.lib.network;

import com.kevin.lib.base.IMvpView;

/**
 * A view served by a NetworkPresenter.
 */
public interface INetworkView extends IMvpView {
}
