/*
 * Shows the stored browsing history as a single-column list, or an empty-state layout when there
 * is none. onActivityCreated observes the shared BizHistoryViewModel's list and state LiveData and
 * then asks it to query. List updates rebuild the adapter, and state updates swap which of the two
 * views is visible. The fragment is registered with EventBus from onCreate to onDestroy, and each
 * EventHistoryBean posted in that window triggers a fresh query on the main thread. Tapping a row
 * opens the detail route with that row's link and title.
 */
package com.kevin.lz13.mine.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.bbs.eventbus.bean.EventHistoryBean;
import com.kevin.bbs.widget.RecycleAdapter;
import com.kevin.biz.roomdata.history.HistoryData;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.util.UiUtil;
import com.kevin.lz13.mine.R;
import com.kevin.lz13.mine.databinding.BizHistoryFragmentViewData;
import com.kevin.lz13.mine.history.viewmodel.BizHistoryViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BizHistoryFragment extends BaseKFragment<BizHistoryFragmentViewData> {
    @Override
    protected int layoutId() {
        return R.layout.biz_history_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getMainLayout().setClipChildren(false);
        if (null != getBinding()) {
            // The empty-state layout is visible first and stays until the first state value
            // arrives.
            getBinding().bizHistoryListStateLayout.setVisibility(ViewGroup.VISIBLE);
        }
    }

    /**
     * Exactly one of the two views is visible: true shows the empty layout and hides the list, and
     * false does the reverse.
     */
    private void showStateView(boolean isEmply) {
        if (null == getBinding()) {
            return;
        }
        getBinding().bizHistoryListStateLayout.setVisibility(isEmply ? ViewGroup.VISIBLE : ViewGroup.GONE);
        getBinding().bizHistoryListview.setVisibility(!isEmply ? ViewGroup.VISIBLE : ViewGroup.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final BizHistoryViewModel viewModel = getShareViewModel(BizHistoryViewModel.class);
        // Observers are tied to this fragment's view, so they go with it.
        viewModel.getArraySourceLiveData().observe(getViewLifecycleOwner(), new Observer<List<HistoryData>>() {
            @Override
            public void onChanged(List<HistoryData> data) {
                showList(data);
            }
        });
        viewModel.getStateLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showStateView(aBoolean);
            }
        });
        // This runs after both observers are attached, so the first result reaches them. The view
        // model also writes straight to the LiveData that the getters above created.
        viewModel.queryListData();
    }

    private void showList(final List<HistoryData> data) {
        // A null or empty list leaves the old adapter in place. In that case the state observer
        // receives true and hides the list instead.
        if (null == data || data.isEmpty() || null == getBinding()) {
            return;
        }
        RecyclerView listview = getBinding().bizHistoryListview;
        // A grid with a span count of one lays the rows out as a plain vertical list. Every update
        // sets a new adapter.
        listview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        listview.setAdapter(new RecycleAdapter<HistoryData>(data) {
            @Override
            public View getItemView(ViewGroup parent) {
                return LayoutInflater.from(getActivity()).inflate(R.layout.biz_mine_list_item_view, null);
            }

            @Override
            public void onbindDataView(View itemView, final HistoryData data, int postion) {
                setText(itemView, R.id.biz_mine_list_item_title_txt, data.title);
                setText(itemView, R.id.biz_mine_list_item_categroy_txt, data.category);
                // Rows without content hide the message view, so a recycled row does not keep text
                // from another entry.
                if (null != data.content) {
                    setText(itemView, R.id.biz_mine_list_item_message_txt, UiUtil.splitTxtLength(data.content, 0));
                    itemView.findViewById(R.id.biz_mine_list_item_message_txt).setVisibility(ViewGroup.VISIBLE);
                } else {
                    itemView.findViewById(R.id.biz_mine_list_item_message_txt).setVisibility(ViewGroup.GONE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance().build("/Detail/activity/path")
                                .withTransition(R.anim.slide_in_right, R.anim.slide_none)
                                .withSerializable("/Detail/ARG1", new LinkBean(data.link, data.title))
                                .navigation(getActivity());
                    }
                });
                // Returning true consumes the long press, so it does nothing and does not also
                // fire the click.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        return true;
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because queryListData sets LiveData with setValue, which must be
     * called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notificationData(EventHistoryBean bean) {
        BizHistoryViewModel viewModel = getShareViewModel(BizHistoryViewModel.class);
        viewModel.queryListData();
    }
}
