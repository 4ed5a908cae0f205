// Stand-in for SmartRefreshLayout 1.x OnRefreshListener: the served 2.x listener under the 1.x name.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
}
