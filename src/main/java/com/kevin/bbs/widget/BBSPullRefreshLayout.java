/*
 * Wraps a pull-to-refresh layout around a single RecyclerView and tracks paging, so callers only
 * supply listeners, an adapter and pages of items. The listeners set in setRefreshLayoutLinstener
 * record whether the current gesture is a refresh or a load-more, and addDatas reads that state to
 * finish the right animation and then replace or append items. Items go into the adapter's own
 * list, taken in setAdapter, so setAdapter must run before addDatas for rows to appear. With
 * mTotalPage left at 0, load-more never reaches the listener.
 */
package com.kevin.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.duwenzhangbbs2.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  封装好的适适用于作为最外层，接口简洁明了无需复杂的配置才能使用的下拉加载
 */
public class BBSPullRefreshLayout<T> extends FrameLayout {

    /**
     * Which gesture the next addDatas call answers: none yet, a pull-down refresh, or a pull-up
     * load.
     */
    public enum RefreshType{
        PULL_NORMAL,
        PULL_DOWN,
        PULL_UP
    }

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private List<T> mDatas;
    /**
     * A refresh sets mCurrentPage to 1, and each load-more answered by addDatas(List) adds one;
     * mTotalPage bounds how far load-more may go.
     */
    private int mCurrentPage = 0;
    private int mTotalPage = 0;

    public int getmCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int page){
        this.mCurrentPage = page;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    public void setTotalPage(int totalPage) {
        this.mTotalPage = totalPage;
    }

    private RefreshType mRefreshState = RefreshType.PULL_NORMAL;


    public BBSPullRefreshLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public BBSPullRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BBSPullRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The header and RecyclerView are created lazily by their getters, so the refresh layout
     * receives them here before it is added to fill this frame.
     */
    private void initView(){

        mRefreshLayout = new SmartRefreshLayout(getContext());
        mRefreshLayout.setPrimaryColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
        mRefreshLayout.setRefreshHeader(getHeader());
        mRefreshLayout.setRefreshContent(getRecyclerView());
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    private RefreshHeader getHeader(){
        if(mRefreshHeader == null){
            mRefreshHeader = new MaterialHeader(getContext());
        }
        return mRefreshHeader;
    }

    public void setHeader(RefreshHeader header) {

        this.mRefreshHeader = header;
        mRefreshLayout.setRefreshHeader(header);
    }

    public RecyclerView getRecyclerView() {
        if(mRecyclerView == null){
            mRecyclerView = new RecyclerView(getContext());
            mRecyclerView.setClipToPadding(false);
            mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        return mRecyclerView;
    }

    public RecyclerView.Adapter getAdapter(){
        return mRecyclerView.getAdapter();
    }

    /**
     * Posting defers autoRefresh until work already queued on the view, such as its first layout,
     * has run.
     */
    public void firstRefresh(){
        mRefreshLayout.getLayout().post(() -> mRefreshLayout.autoRefresh());
    }

    /**
     * When refreshListener is null the refresh wrapper does nothing, so the page number and state
     * stay as they were.
     */
    public void setRefreshLayoutLinstener(OnRefreshListener refreshListener , OnLoadMoreListener loadMoreListener ){
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if(refreshListener != null){
                // The state is set before the listener runs, so a listener that calls addDatas
                // synchronously sees this gesture.
                mCurrentPage = 1;
                mRefreshState = RefreshType.PULL_DOWN;
                refreshListener.onRefresh(refreshLayout);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The listener is called only below the total page count, and it must be non-null
            // here. At or past the last page the footer is finished with no more data.
            if(mCurrentPage < mTotalPage){
                mRefreshState = RefreshType.PULL_UP;
                loadMoreListener.onLoadMore(refreshLayout);
            }else{
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

    }

    /**
     * Sets a vertical list layout and adopts the adapter's list as mDatas, so later addDatas calls
     * change that same list. It also finishes any running refresh at once and again after 3000 ms,
     * which closes a refresh started by firstRefresh even when no data arrives.
     */
    public void setAdapter(RecycleAdapter<T> adapter){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mDatas = adapter.getDatas();
        mRefreshLayout.finishRefresh();
        mRecyclerView.getAdapter().notifyDataSetChanged();
        postDelayed(() -> {
            mRefreshLayout.finishRefresh();
        },3000);

    }

    /**
     * Finishes the animation that matches the last gesture, clears the old items on a refresh,
     * appends the new ones and redraws the whole list. A null datas list throws from addAll.
     */
    public void addDatas(List<T> datas){
        if(mDatas == null){
            mDatas = new ArrayList<>();
        }

        /*根据当前状态结束刷新或加载*/
        if(mRefreshState != RefreshType.PULL_NORMAL){
            if(mRefreshState == RefreshType.PULL_DOWN){  //下拉刷新
                mRefreshLayout.finishRefresh();
            }else{ //上拉加载
                // Example: total 3, and a refresh sets page 1; the first load-more makes it 2 and
                // finishes normally, the second makes it 3, equal to the total, so the footer
                // shows no more data.
                mCurrentPage ++;
                if(mTotalPage == mCurrentPage){
                    //此处为，当前页数和总页数为相等时，意味着已经请求到最后一页
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    mRefreshLayout.finishLoadMore();

                }
            }
        }


        if(mRefreshState == RefreshType.PULL_DOWN){
            mDatas.clear();
        }

        mDatas.addAll(datas);
        if(mRecyclerView.getAdapter() != null){
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }


    }


    /**
     * Works like addDatas(List), but the caller decides where the list ends: hasMore false marks
     * the footer as having no more data. mCurrentPage is not changed here, so the load-more guard
     * against mTotalPage still compares against the page set by the last refresh.
     */
    public void addDatas(List<T> datas , boolean hasMore){
        if(mDatas == null){
            mDatas = new ArrayList<>();
        }

        /*根据当前状态结束刷新或加载*/
        if(mRefreshState != RefreshType.PULL_NORMAL){
            if(mRefreshState == RefreshType.PULL_DOWN){  //下拉刷新
                mRefreshLayout.finishRefresh();
            }else{ //上拉加载
                if(!hasMore){
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    mRefreshLayout.finishLoadMore();

                }
            }
        }


        if(mRefreshState == RefreshType.PULL_DOWN){
            mDatas.clear();
        }

        mDatas.addAll(datas);
        if(mRecyclerView.getAdapter() != null){
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }

    }

}
