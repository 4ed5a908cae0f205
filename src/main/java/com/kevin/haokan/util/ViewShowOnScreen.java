/*
 * Reports whether one chosen ViewGroup is among the items a RecyclerView currently shows.
 * recordViewShowCount attaches a scroll listener. Each time scrolling settles, getVisibleViews
 * asks the layout manager for the first and last visible adapter positions and compares them with
 * the integer tag of the view given to setSelectView. It then passes the result to the listener
 * set by setViewShowItemListener. The view and the listener must both be set before scrolling
 * stops, or nothing is reported.
 */
package com.kevin.haokan.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.kevin.lib.log.LoggerManager;

import java.util.Arrays;

/**
 * 描    述：判断View有还在屏幕上滑动且显示
 */
public class ViewShowOnScreen<T extends ViewGroup> {

    private boolean isFirstVisible = true;
    /**
     * The view to check; its tag must hold its adapter position as an Integer.
     */
    private T mSelectView = null;

    private OnShowItemViewListener<T> mViewShowItemListener = null;


    public ViewShowOnScreen<T> recordViewShowCount(final RecyclerView recyclerView) {

        //监听RecyclerView 滑动状态
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            // Nothing is attached when the RecyclerView is null or not VISIBLE at call time, so a
            // later change in visibility does not start tracking.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    // Checking only once scrolling is idle gives one report per gesture instead of
                    // one per frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        getVisibleViews(recyclerView);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }
        return this;

    }

    /**
     *
     * 当前需要监听是否在屏幕上的 ViewGroup
     * @param selectView 视图
     */
    public ViewShowOnScreen<T> setSelectView(T selectView){

        this.mSelectView = selectView;
        return this;
    }


    /**
     * 判断当前布局是否在屏幕可视区域
     *
     * @param recyclerView 视图
     */
    private void getVisibleViews(RecyclerView recyclerView) {

        // Without a chosen view there is nothing to compare, so no callback fires.
        if(mSelectView == null)
            return;

        Rect rect = new Rect();

        //判断RecyclerView 是否存在于屏幕上
        if (recyclerView != null
            && recyclerView.getVisibility() == View.VISIBLE
            && recyclerView.isShown() //先判断RecyclerView 这个父View 是否有显示在屏幕上，不行则不用考虑子View
            && recyclerView.getGlobalVisibleRect(rect)) {
            // Any exception, such as a null or non-Integer tag failing the cast below, is caught
            // here and ends the check without a callback.
            try {
                //定义存储可见类目范围的数组
                int[] range = new int[2];

                //处理单列和多列
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    range = findRangeLinear((LinearLayoutManager) layoutManager);
                } else if (layoutManager instanceof GridLayoutManager) {
                    range = findRangeGrid((GridLayoutManager) layoutManager);
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    range = findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
                }

                if (range.length < 2) {
                    return;
                }

                //判断是否在可视范围
                boolean isInScope = false;

                LoggerManager.i("qcl0402", "屏幕内可见条目的起始位置：" + range[0] + "---" + range[1]);

                //获取在屏幕显示的view Tag
                int viewTag = (int) mSelectView.getTag();

                //判断此 Tag 是否在 可见范围内
                if (viewTag >= range[0] && viewTag <= range[1]) {
                    // Both ends are inclusive: with range {4, 9}, a tag of 6 or 9 is in scope and
                    // a tag of 10 is not.
                    isInScope = true;
                }
                if (mViewShowItemListener != null) {
                    LoggerManager.e("setViewShowItemListener  : " + isInScope + "  " + Arrays.toString(range) + "   " + viewTag);
                    // Called on every idle scroll with the current answer, so it fires again for
                    // an unchanged state, not only when the state changes.
                    mViewShowItemListener.onViewShowListener(mSelectView, isInScope);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //获取屏幕可见条目范围---LinearLayoutManager
    private int[] findRangeLinear(LinearLayoutManager layoutManager) {
        // Both positions are RecyclerView.NO_POSITION (-1) when no item is visible, so then only a
        // tag of -1 counts as in range.
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        return new int[]{start, end};
    }

    //获取屏幕可见条目范围---GridLayoutManager
    private int[] findRangeGrid(GridLayoutManager layoutManager) {
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        return new int[]{start, end};
    }

    //获取屏幕可见条目范围---StaggeredGridLayoutManager

    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager layoutManager) {
        // One slot per span, since each column reports its own first and last visible positions.
        int[] start = new int[layoutManager.getSpanCount()];
        int[] end = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(start);
        layoutManager.findLastVisibleItemPositions(end);
        return findRange(start, end);
    }


    /**
     * Merges the per-span positions into one range made of the smallest first position and the
     * largest last position. Example: start {3, 1, 2} and end {7, 9, 8} give {1, 9}. Both arrays
     * must have at least one element.
     */
    private int[] findRange(int[] start, int[] end) {
        int startMin = start[0];
        int endMax = end[0];
        for (int value : start) {
            if (startMin > value) {
                startMin = value;
            }
        }
        for (int value : end) {
            if (endMax < value) {
                endMax = value;
            }
        }
        return new int[]{startMin, endMax};
    }

    /**
     * Replaces any earlier listener; with none set, checks still run but report nothing.
     */
    public void setViewShowItemListener(OnShowItemViewListener<T> viewShowItemListener) {
        this.mViewShowItemListener = viewShowItemListener;

    }

    public interface OnShowItemViewListener<T> {

        /**
         * @param selectView         查询的View
         * @param isHaveSelectOnView true 查询的view此刻存在于屏幕上 ，简单的或者说 被查阅的同学已在屏幕上
         */
        void onViewShowListener(T selectView, boolean isHaveSelectOnView);

    }
}
