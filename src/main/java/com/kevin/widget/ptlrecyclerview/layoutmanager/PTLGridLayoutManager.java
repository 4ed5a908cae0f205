/*
 * Gives the header and footer rows of an AutoLoadRecyclerView the whole row in a grid, and every
 * other position one span. The RecyclerView is captured when the layout manager attaches, and the
 * span lookup reads it on each query.
 */
package com.kevin.widget.ptlrecyclerview.layoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;

/**
 * 网格 LayoutManager：AutoLoadRecyclerView 的刷新头和加载尾各占整行
 */
public class PTLGridLayoutManager extends GridLayoutManager {

    /**
     * Null until onAttachedToWindow runs; the span lookup checks for that case.
     */
    private RecyclerView mRecyclerView;

    public PTLGridLayoutManager(int spanCount, int orientation, boolean reverseLayout) {
        // GridLayoutManager does not use the context.
        super(null, spanCount, orientation, reverseLayout);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Before attachment, or under a plain RecyclerView, the instanceof test fails and
                // each item takes 1 span. With spanCount 3, a full-span position gets 3.
                return mRecyclerView instanceof AutoLoadRecyclerView
                        && ((AutoLoadRecyclerView) mRecyclerView).isFullSpan(position) ? getSpanCount() : 1;
            }
        });
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
    }
}
