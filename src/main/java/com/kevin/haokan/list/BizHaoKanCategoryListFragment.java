/*
 * Shows a one-column list of playable videos whose items come from the bean held by the shared
 * BizHaoKanCategoryListViewModel. Pull-to-refresh calls loadData and reaching the end calls
 * loadMoreData. Each new bean either replaces or extends the list the adapter reads from. At most
 * one PlayVideoView is tracked as playing: clicking another resets it. A ViewShowOnScreen helper
 * resets the tracked view when it leaves the screen, and onPause resets it as well.
 */
package com.kevin.haokan.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.haokan.category.model.bean.ListItemBean;
import com.kevin.haokan.list.databinding.BizHaoKanCategoryListFragmentViewData;
import com.kevin.haokan.list.model.BizHaoKanCategoryListViewModel;
import com.kevin.haokan.list.widget.PlayVideoView;
import com.kevin.haokan.util.ViewShowOnScreen;
import com.kevin.lib.log.LoggerManager;
import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;
import com.kevin.widget.ptlrecyclerview.layoutmanager.PTLGridLayoutManager;
import com.kevin.widget.ptlrecyclerview.simpleadapter.SimpleAdapter;
import com.kevin.widget.ptlrecyclerview.simpleadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BizHaoKanCategoryListFragment extends BaseKFragment<BizHaoKanCategoryListFragmentViewData> {

    /**
     * Set from the binding in initView; initLoadRecyclerView dereferences it directly, so the
     * binding must exist by then.
     */
    private AutoLoadRecyclerView mLoadRecyclerView = null;
    /**
     * The adapter keeps this same list instance, so pages are applied by clearing and adding in
     * place, never by reassigning the field.
     */
    private List<ListItemBean> mArraySource = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate so that the list exists before initView hands it to the adapter.
        mArraySource = new ArrayList<>();
    }

    @Override
    protected int layoutId() {
        return R.layout.biz_haokan_category_list_fragment;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        if (getBinding() != null) {
            mLoadRecyclerView = getBinding().bizCategoryListRecyclerView;
        }
        initLoadRecyclerView();
        getMainLayout().setClipChildren(false);
        BizHaoKanCategoryListViewModel shareViewModel = getShareViewModel(BizHaoKanCategoryListViewModel.class);
        // When isLoadOrMoreData is true the list is replaced, otherwise the page is appended; with
        // 10 items shown, a 5-item page flagged false yields 15 items, and flagged true yields 5.
        shareViewModel.getBeanData().observe(this, data->{
            if (data.isLoadOrMoreData()) {
                mArraySource.clear();
            }
            mArraySource.addAll(data.getArraySource());

            // Every page, an empty one too, notifies the adapter, ends the refresh and hides the
            // progress bar.
            if (mLoadRecyclerView.getAdapter() != null) {
                mLoadRecyclerView.getAdapter().notifyDataSetChanged();
            }
            mLoadRecyclerView.completeRefresh();
            // Only a hasMore value of exactly 1 keeps auto-loading on; 0 or any other value marks
            // the end of the list.
            mLoadRecyclerView.setNoMore(data.getHasMore() != 1);
            getBinding().bizCategoryListPb.setVisibility(View.GONE);
        });

    }

    private void initLoadRecyclerView() {
        // The arguments are passed as 1, 1 and false, which sets up the one-column layout.
        mLoadRecyclerView.setLayoutManager(new PTLGridLayoutManager(1, 1, false));

        // A single helper serves the whole list: it records views shown on the recycler and is
        // told later which view is selected.
        ViewShowOnScreen<PlayVideoView> viewShowOnScreen = new ViewShowOnScreen<>();
        viewShowOnScreen.recordViewShowCount(mLoadRecyclerView);

        mLoadRecyclerView.setAdapter(new SimpleAdapter<ListItemBean>(getActivity(), mArraySource, R.layout.biz_haokan_category_list_fragment_item) {
            @Override
            protected void onBindViewHolder(final ViewHolder holder, ListItemBean itemData) {
                LoggerManager.e("url "+itemData.getUrl());

                PlayVideoView playVideo = holder.getView(R.id.biz_haokan_category_list_fragment_video);
                playVideo.setPreImageUrl(itemData.getCover_src());
                playVideo.setUrl(itemData.getUrl());
                // The title shows the read count in parentheses, for example "Title(123)".
                playVideo.setTitle(String.format("%s(%s)", itemData.getTitle(), itemData.getRead_num()));
                playVideo.setTotalTime(itemData.getDuration());
                // Holders are reused for other rows, so the view is reset after its new URL,
                // cover, title and duration are set.
                playVideo.reset();

                holder.getConvertView().setOnClickListener(v -> {
                });
                // Resets the previous view only when it differs from the clicked one, so clicking
                // the view that is already playing leaves it as is.
                playVideo.setClickListener(nClickPlayView -> {
                    if (mCurrentPlayVideo != null && mCurrentPlayVideo != nClickPlayView) {
                        mCurrentPlayVideo.reset();
                    }
                    RecyclerView.LayoutManager layoutManager = mLoadRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        // The view's tag is set to the row's adapter position at click time.
                        playVideo.setTag(layoutManager.getPosition(holder.itemView));
                    }
                    mCurrentPlayVideo = nClickPlayView;

                    // Selecting the clicked view registers a listener that resets the view once it
                    // reports it is no longer shown, which stops playback off screen.
                    viewShowOnScreen.setSelectView(mCurrentPlayVideo)
                            .setViewShowItemListener((showView, isShow) -> {
                                LoggerManager.e("setViewShowItemListener  : " + isShow);
                                if (!isShow) {
                                     showView.reset();
                                }
                            });

                });
            }


        });
        // Refresh and load-more only ask the view model for data; the list is updated later by the
        // beanData observer in initView.
        mLoadRecyclerView.setOnRefreshListener(() -> {
            BizHaoKanCategoryListViewModel shareViewModel = getShareViewModel(BizHaoKanCategoryListViewModel.class);
            shareViewModel.loadData();
        });
        mLoadRecyclerView.setOnLoadListener(page -> {
            BizHaoKanCategoryListViewModel shareViewModel = getShareViewModel(BizHaoKanCategoryListViewModel.class);
            shareViewModel.loadMoreData();
        });
    }

    /**
     * The most recently clicked video view, or null if none has been clicked; the adapter's click
     * listener and onPause both read it.
     */
    private PlayVideoView  mCurrentPlayVideo;
    @Override
    public void onPause() {
        // Resets before super.onPause() so that the video stops whenever the fragment pauses.
        if (mCurrentPlayVideo != null) {
            mCurrentPlayVideo.reset();
        }
        super.onPause();
    }
}
