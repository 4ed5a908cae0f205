/*
 * Shows a home list of LinkBean entries in a pinned-header RecyclerView with pull-to-refresh.
 * initView wires the title bean, view model, refresh layout and list, then subscribes to the view
 * model's home data; onFirstResume shows a loading dialog and calls loadData, as does every pull.
 * Each emitted list replaces the contents of mArraySource, the list the adapter was built on, and
 * a task posted one second later stops the spinner, closes the dialog and hands the list to the
 * adapter again. Header rows open a category screen and item rows a detail screen through ARouter,
 * each carrying the tapped LinkBean.
 */
package com.kevin.widget.root.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.bbs.widget.sectionrecyclerview.LinearRecyclerAdapter;
import com.kevin.bbs.widget.sectionrecyclerview.PinnedHeaderItemDecoration;
import com.kevin.bbs.widget.sectionrecyclerview.PinnedHeaderRecyclerView;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.pull.layout.PullRefreshLayout;
import com.kevin.widget.root.R;
import com.kevin.widget.root.databinding.BizHomeFragmentModelView;
import com.kevin.widget.root.home.viewmodel.HomeViewModel;

import java.util.ArrayList;

public class HomeFragment extends BaseKFragment<BizHomeFragmentModelView>{
    private HomeViewModel mViewModel = null;
    private PullRefreshLayout mPullRefreshLayout;//下拉刷新
    private PinnedHeaderRecyclerView mRecyclerView;

    private ArrayList<LinkBean> mArraySource = new ArrayList<>();
    /**
     * The adapter is given mArraySource itself, so later clear and addAll calls change what it
     * shows once notified.
     */
    private LinearRecyclerAdapter<LinkBean> mAdapter = new LinearRecyclerAdapter<LinkBean>(mArraySource, R.layout.biz_root_home_section_header_item, R.layout.biz_root_home_section_item_layout){

        @Override
        public int getItemViewType(int position) {
            // type 1 entries are section headers
            if(mArraySource.get(position).getType()==1){
                // For example a LinkBean of type 1 yields view type 0, while types 0 or 2 yield 1;
                // any type other than 1 is an ordinary item.
                return 0;
            }else{
                return 1;
            }
        }

        @Override
        public void onbindItemSectionDataView(View view, LinkBean linkBean, int position) {
            ((TextView)view.findViewById(R.id.homeListHeaderMessageTxt)).setText(linkBean.getTitle());
            // In a header only the more text is clickable, and it passes the header's own
            // LinkBean.
            view.findViewById(R.id.homeListHeaderMoreTxt).setOnClickListener(view1 -> {
                ARouter.getInstance().build("/Category/activity/path")
                        .withSerializable("/Category/ARG1", linkBean)
                        .withTransition(R.anim.slide_in_right, R.anim.slide_none)
                        .navigation(getActivity());
            });
        }

        @Override
        public void onbindItemDataView(View view, LinkBean linkBean, int position) {
            ((TextView)view.findViewById(R.id.homeListItemMessageTxt)).setText(linkBean.getTitle());
            view.setOnClickListener(view1 -> {
                // The whole item row is clickable and sends its LinkBean as a Serializable extra
                // under the detail key.
                ARouter.getInstance().build("/Detail/activity/path")
                        .withSerializable("/Detail/ARG1", linkBean)
                        .withTransition(R.anim.slide_in_right, R.anim.slide_none)
                        .navigation(getActivity());
            });
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.biz_root_fragment_home;
    }

    @Override
    protected TitleBarBean getTitleBarBean() {
        return new TitleBarBean("推荐", false).showRightImage(true, R.mipmap.biz_root_title_bar_search_icon);
    }

    @Override
    public void onTitleBarRightImageClick(View view) {
        super.onTitleBarRightImageClick(view);
        // The base handling runs first, then the search screen opens.
        ARouter.getInstance().build("/search/path")
                .withTransition(R.anim.push_right_scale_in, R.anim.slide_none)
                .navigation(getActivity());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getBinding() != null) {
            getBinding().setTitlebean(getTitleData()!=null?getTitleData().getValue():null);
        }
        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment's store lives.
        mViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mPullRefreshLayout = getBinding().getRoot().findViewById(R.id.biz_home_pulllayout);
        mRecyclerView = getBinding().getRoot().findViewById(R.id.biz_home_recycler_linear);
        initRefreshListener();
        initSectionListView();
        // Registered in initView, before onFirstResume triggers the first loadData, so the first
        // result is observed.
        mViewModel.getHomeBeanData().observe(this,list -> {
            // The content is replaced rather than appended, so repeated refreshes do not add
            // duplicate entries. The adapter reads this same list, so it is told at once.
            mArraySource.clear();
            mArraySource.addAll(list);
            mAdapter.notifyDataSetChanged();
            refreshDataDelay();
        });
    }

    private void refreshDataDelay() {
        // After 1000 ms the spinner and loading dialog close and the adapter is handed the list
        // again.
        handler.postDelayed(()->{
            // The spinner is stopped only when a pull started it; the first load shows the dialog
            // instead.
            if(mPullRefreshLayout.getRefreshing()){
                mPullRefreshLayout.setRefreshing(false);
            }
            // Called after every load, whether it was started by the first resume or by a pull.
            dismissLoading();
            mAdapter.setData(mArraySource);
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        showDialogLoading(getResources().getString(R.string.biz_lz13_loading));
        // The dialog opened here stays up until refreshDataDelay fires after the observer receives
        // data.
        mViewModel.loadData();
    }

    private void initRefreshListener(){
        mPullRefreshLayout.setRefreshStyle(4);
        mPullRefreshLayout.setColorSchemeColors(ContextCompat.getColor(app, R.color.categoryItemFontColorPressed));
        // Each pull just reloads; ending the refresh is left to the observer and its delayed task.
        mPullRefreshLayout.setOnRefreshListener(() -> mViewModel.loadData());
    }

    /** 初始化section列表 **/
    private void initSectionListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
    }


}
