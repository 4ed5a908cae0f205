// Stand-in for SmartRefreshLayout 1.x OnLoadMoreListener: the served 2.x listener under the 1.x name.
package com.scwang.smartrefresh.layout.listener;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
}
