/*
 * Shows the categories as one list under a title bar and opens a category's results list when its
 * row is tapped. The categories come from the view model on the first refresh. They are added into
 * the same list object that the adapter was built on. Binding a row whose category has no results
 * starts a background fetch through the shared view model. That fetch fills the bean in place, so
 * a later tap finds the results and the row can show the first result's cover. The title bar's
 * search icon routes to the search screen.
 */
package com.kevin.haokan.category;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.haokan.category.model.HaoKanCategroyViewModel;
import com.kevin.haokan.category.model.bean.HaoKanCategoryBean;
import com.kevin.haokan.list.R;
import com.kevin.haokan.list.databinding.BizHaokanCategoryViewData;
import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;
import com.kevin.widget.ptlrecyclerview.layoutmanager.PTLGridLayoutManager;
import com.kevin.widget.ptlrecyclerview.simpleadapter.SimpleAdapter;
import com.kevin.widget.ptlrecyclerview.simpleadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/HaoKan/category/Path")
public class HaoKanCategroyFragment extends BaseKFragment<BizHaokanCategoryViewData> {

    private AutoLoadRecyclerView mLoadRecyclerView = null;
    /**
     * The adapter is built on this exact list object, so refresh adds into it rather than
     * assigning a new list.
     */
    private List<HaoKanCategoryBean> arraySource = null;

    @Override
    protected int layoutId() {
        return R.layout.biz_haokan_list_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arraySource = new ArrayList<>();
    }

    @Override
    protected TitleBarBean getTitleBarBean() {
        return new TitleBarBean("发现", false)
                .showRightImage(true, R.mipmap.biz_root_title_bar_search_icon);
    }

    @Override
    public void onTitleBarRightImageClick(View view) {
        super.onTitleBarRightImageClick(view);
        // The transition pair slides the search screen in while this screen stays still.
        ARouter.getInstance().build("/search/path")
                .withTransition(R.anim.push_right_scale_in, R.anim.slide_none)
                .navigation(getActivity());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without both the binding and the title data, nothing is set up and mLoadRecyclerView
        // stays null.
        if (getBinding() != null && getTitleData() != null) {
            getBinding().setTitlebean(getTitleData().getValue());
            mLoadRecyclerView = getBinding().bizHaokanListRecyclerView;
            initLoadRecyclerView();
            // The category set is fixed, so load-more is turned off from the start.
            mLoadRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void onRefreshView() {
        super.onRefreshView();
        // The list is filled only while it is empty. Later refreshes keep the existing beans, and
        // any results they already fetched, instead of rebuilding the categories.
        if (arraySource != null && arraySource.size() == 0) {
            arraySource.addAll(getViewModel(HaoKanCategroyViewModel.class).getSearchList());
            mLoadRecyclerView.completeRefresh();
            mLoadRecyclerView.setNoMore(true);
        }
    }

    /**
     * Pull-to-refresh only ends the refreshing state; the categories are not reloaded.
     */
    private void reloadData() {
        mLoadRecyclerView.completeRefresh();
    }

    private void initLoadRecyclerView() {
        mLoadRecyclerView.setLayoutManager(new PTLGridLayoutManager(1, 1, false));
        mLoadRecyclerView.setAdapter(new SimpleAdapter<HaoKanCategoryBean>(getActivity(), arraySource, R.layout.biz_haokan_category_list_item) {
            @Override
            protected void onBindViewHolder(ViewHolder holder, HaoKanCategoryBean itemBean) {
                holder.setText(R.id.biz_category_list_item_title_txt, itemBean.getSearchKey());
                // The row's category, for the request below to find its row still showing it.
                holder.getConvertView().setTag(itemBean);
                holder.getConvertView().setOnClickListener(view -> {
                    // 拦截选择事件
                });
                holder.setOnClickListener(R.id.biz_category_list_item_click_view, view -> {
                    // A tap on a category whose results have not arrived does nothing. Otherwise
                    // the bean, results included, is the argument the list screen receives.
                    if (itemBean.getArraySource().isEmpty()) {
                        return;
                    }
                    ARouter.getInstance().build("/HaoKan/list/Path")
                            .withSerializable("/HaoKan/ARG1", itemBean)
                            .withTransition(R.anim.slide_in_right, R.anim.slide_none)
                            .navigation(HaoKanCategroyFragment.this.getActivity());
                });
                // The cover comes from the database or an earlier fetch; without one, a recycled
                // row drops the cover of its former category.
                if (itemBean.getImageSrc() != null) {
                    Glide.with(mContext).load(itemBean.getImageSrc()).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into((ImageView) holder.getView(R.id.biz_category_list_item_img));
                } else {
                    Glide.with(mContext).clear((ImageView) holder.getView(R.id.biz_category_list_item_img));
                }
                // Every bind of a category without results starts a request. Rows rebuilt from the
                // database have a cover but no results, so they fetch too. The cover goes into the
                // row only while it still shows this category.
                if (itemBean.getArraySource().isEmpty()) {  //请求网络
                    // The callback hands back the same bean object that was passed in. The tag
                    // test below therefore compares by reference, and a recycled holder fails it
                    // because it carries a different bean.
                    getShareViewModel(HaoKanCategroyViewModel.class)
                            .loadImageImage(itemBean, bean -> {
                                if (holder.getConvertView().getTag() == bean) {
                                    Glide.with(mContext).load(bean.getImageSrc()).diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into((ImageView) holder.getView(R.id.biz_category_list_item_img));
                                }
                            });
                }
            }
        });
        mLoadRecyclerView.setOnRefreshListener(this::reloadData);
        // Load-more does nothing, in line with setNoMore(true).
        mLoadRecyclerView.setOnLoadListener(value -> {
        });
    }

}
