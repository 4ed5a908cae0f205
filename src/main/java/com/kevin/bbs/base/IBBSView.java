/*
 * View contract adding a callback for requests rejected as too frequent.
 */
package com.kevin.bbs.base;

import com.kevin.lib.network.INetworkView;

public interface IBBSView extends INetworkView {

    void displayRequestTooFrequent(String taskId);

}
