// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): hands on to the served 2.x layout, with
// 1.x's default footer (a BallPulseFooter), so that load-more works without one being set.
package com.scwang.smartrefresh.layout;

import android.content.Context;

import com.scwang.smart.refresh.footer.BallPulseFooter;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
        setRefreshFooter(new BallPulseFooter(context));
    }
}
