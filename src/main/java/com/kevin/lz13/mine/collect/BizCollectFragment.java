/*
 * Shows stored collect entries as a single-column list and opens the detail route when an entry is
 * tapped. It observes two LiveData of the shared BizCollectViewModel. The list feeds a new
 * adapter, and the boolean state switches between the empty layout and the list. From onCreate to
 * onDestroy the fragment stays registered on EventBus, and each EventCollectBean makes the model
 * query again, so changes made elsewhere show up here.
 */
package com.kevin.lz13.mine.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.bbs.eventbus.bean.EventCollectBean;
import com.kevin.bbs.widget.RecycleAdapter;
import com.kevin.biz.roomdata.collect.CollectData;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.util.UiUtil;
import com.kevin.lz13.mine.R;
import com.kevin.lz13.mine.collect.viewmodel.BizCollectViewModel;
import com.kevin.lz13.mine.databinding.BizCollectFragmentViewData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BizCollectFragment extends BaseKFragment<BizCollectFragmentViewData> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the pair spans the fragment's
        // whole life rather than just its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.biz_collect_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getMainLayout().setClipChildren(false);
        // Starts with the empty layout shown until the state LiveData says otherwise.
        if (getBinding() != null)
            getBinding().bizCollectListStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * true shows the empty layout and hides the list, and false does the reverse.
     */
    private void showStateView(Boolean state) {
        if (getBinding() == null)
            return;
        getBinding().bizCollectListStateLayout.setVisibility(state ? View.VISIBLE : View.GONE);
        getBinding().bizCollectListview.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BizCollectViewModel model = getShareViewModel(BizCollectViewModel.class);
        // Observers are bound to the fragment's view, so they go with it.
        model.getArraySourceLiveData().observe(getViewLifecycleOwner(), this::showList);
        model.getStateLiveData().observe(getViewLifecycleOwner(), this::showStateView);
        // Asks for fresh data once both observers are in place.
        model.queryListData();
    }

    private void showList(List<CollectData> list) {
        // A null or empty list leaves the list view untouched; showing the empty layout is left to
        // showStateView.
        if (list == null || list.isEmpty() || getBinding() == null)
            return;
        RecyclerView listView = getBinding().bizCollectListview;
        // A span count of 1 gives one item per row, and a new layout manager and adapter are set
        // on every list emission.
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        listView.setAdapter(new RecycleAdapter<CollectData>(list) {
            @Override
            public View getItemView(ViewGroup viewGroup) {
                return LayoutInflater.from(getActivity()).inflate(R.layout.biz_mine_list_item_view, null);
            }

            @Override
            public void onbindDataView(View v, CollectData data, int position) {
                setText(v, R.id.biz_mine_list_item_title_txt, data.title);
                setText(v, R.id.biz_mine_list_item_categroy_txt, data.category);
                // Entries without content hide the message line, and entries with content make it
                // visible again.
                if (data.content != null) {
                    setText(v, R.id.biz_mine_list_item_message_txt, UiUtil.splitTxtLength(data.content, 0));
                    v.findViewById(R.id.biz_mine_list_item_message_txt).setVisibility(View.VISIBLE);
                } else
                    v.findViewById(R.id.biz_mine_list_item_message_txt).setVisibility(View.GONE);
                // A tap opens "/Detail/activity/path" with the entry's link and title packed in a
                // LinkBean under "/Detail/ARG1".
                v.setOnClickListener(view -> ARouter.getInstance()
                        .build("/Detail/activity/path")
                        .withTransition(R.anim.slide_in_right, R.anim.slide_none)
                        .withSerializable("/Detail/ARG1", new LinkBean(data.link, data.title))
                        .navigation(getActivity()));
                // Returning true consumes long presses so they trigger nothing further.
                v.setOnLongClickListener(view -> true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the model is queried straight from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notificationData(EventCollectBean bean) {
        getShareViewModel(BizCollectViewModel.class).queryListData();
    }
}
