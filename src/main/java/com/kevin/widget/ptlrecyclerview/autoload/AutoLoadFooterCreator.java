/*
 * Subclasses supply the two footer views a RecyclerView shows: one while more items load, one when
 * no data remains.
 */
package com.kevin.widget.ptlrecyclerview.autoload;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AutoLoadFooterCreator {
    /** 返回”加载更多“的FooterView **/
    protected abstract View getLoadView(Context mContext, RecyclerView parent);

    /** 返回”没有更多数据“的FooterView **/
    protected abstract View getNoMoreView(Context mContext, RecyclerView parent);
}
