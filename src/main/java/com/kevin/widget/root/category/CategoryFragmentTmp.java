/*
 * Shows category tabs over a pager whose pages are built the first time the fragment is refreshed
 * while the pager is still empty. initView sets up the tabs, the more-icon popup and an empty
 * pager, and onActivityCreated fetches CategoryViewModel. onRefreshView then shows a loading
 * dialog, observes the category list and requests it 300 ms later. The first list appends one page
 * per category to the page list, notifies the existing adapter and builds the tabs.
 * showIndexFragment lets callers switch pages, and no page index is saved with the instance state.
 */
package com.kevin.widget.root.category;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.kevin.bbs.base.fragment.BaseFragment;
import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.widget.FragmentPagerBaseAdapter;
import com.kevin.lib.widget.ViewPagerFixed;
import com.kevin.widget.root.R;
import com.kevin.widget.root.category.viewmodel.CategoryViewModel;
import com.kevin.widget.root.category.widget.CategoryPopWindow;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragmentTmp extends BaseKFragment {
    /**
     * Set in onActivityCreated and used by onRefreshView, so a refresh must come after that
     * callback.
     */
    private CategoryViewModel mViewModel = null;
    private ViewPagerFixed mViewPager;
    private TabLayout mTabLayout;
    private List<Fragment> mFragments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int layoutId() {
        return R.layout.biz_root_fragment_category;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        if (getBinding()== null) return;
        mTabLayout = getBinding().getRoot().findViewById(R.id.categoryListTabLayout);
        getBinding().getRoot().findViewById(R.id.biz_category_list_more_iv).setOnClickListener((v) -> new CategoryPopWindow(getActivity())
                .init(() -> {
                })
                .setOnPopItemClickListener((bean, position) -> mViewPager.setCurrentItem(position, false))
                .showAtLocation(v, Gravity.NO_GRAVITY, 0));
        // The pager is built during initView here, so mFragments exists before any refresh.
        initViewpager();
        LoggerManager.d("CategoryFragment :　initView");
    }

    @Override
    public void onResume() {
        super.onResume();
        LoggerManager.d("CategoryFragment :　onResume " + this.toString());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        LoggerManager.d("CategoryFragment :　onViewStateRestored");
    }

    private void initViewpager() {
        if (getBinding()== null) return;
        mViewPager = getBinding().getRoot().findViewById(R.id.categoryViewPager);
        mFragments = new ArrayList<>();
        FragmentPagerBaseAdapter fragmentPagerAdapter = new FragmentPagerBaseAdapter(getChildFragmentManager(), mFragments, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((BaseFragment) mFragments.get(position)).onRefreshView();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = getViewModel(CategoryViewModel.class);
        LoggerManager.d("CategoryFragment :　onActivityCreated");
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
    }

    private boolean isReflectSize = false;

    @Override
    public void onRefreshView() {
        super.onRefreshView();
        // Looks the pager up again when initView ran without a binding and left it unset.
        if (mViewPager == null && getBinding() != null) {
            mViewPager = getBinding().getRoot().findViewById(R.id.categoryViewPager);
        }
        // A page count of 0 means no list has been applied yet; once pages exist, later refreshes
        // skip loading.
        if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() == 0) {
            this.showDialogLoading(getResources().getString(R.string.biz_lz13_loading));
            mViewModel.getCategoryBeanData().observe(this, list -> {
                // Each refresh before the pages exist adds an observer and a load; only the first
                // list builds the pages and tabs.
                if (mFragments.size() > 0) return;
                addFragmentView(list);
                initTablayoutView(list);
                dismissLoading();
            });
            // The load is requested 300 ms later, after the observer above is registered.
            mViewPager.postDelayed(mViewModel::loadData, 300);
        }
    }

    private void initTablayoutView(List<LinkBean> linkBeanList) {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager creates one tab per page, and the loop styles those tabs by list
        // position; the listener below reads each tab's custom view without a null check.
        mTabLayout.setupWithViewPager(mViewPager);
        for (LinkBean linkBean : linkBeanList) {
            final int index = linkBeanList.indexOf(linkBean);
            TabLayout.Tab tab = mTabLayout.getTabAt(index);
            tab.setCustomView(R.layout.biz_root_category_tab_item_layout);
            ((TextView) tab.getCustomView().findViewById(R.id.biz_home_category_tab_item_name)).setText(linkBean.getTitle());
            if (index == 0) {
                setTextState(((TextView) tab.getCustomView().findViewById(R.id.biz_home_category_tab_item_name)), R.dimen.sp_18, true);
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LoggerManager.d("zll", tab.getText().toString());
                setTextState(((TextView) tab.getCustomView().findViewById(R.id.biz_home_category_tab_item_name)), R.dimen.sp_18, true);
                mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTextState(((TextView) tab.getCustomView().findViewById(R.id.biz_home_category_tab_item_name)), R.dimen.sp_13, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTextState(((TextView) tab.getCustomView().findViewById(R.id.biz_home_category_tab_item_name)), R.dimen.sp_18, true);
            }
        });
    }

    private void setTextState(TextView textView, int id, boolean isSelect) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(id));
        textView.setSelected(isSelect);
        textView.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    private void addFragmentView(List<LinkBean> category) {
        if (mViewPager.getAdapter() == null) return;
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            getChildFragmentManager().popBackStack();
        }
        // New pages are appended to the list the adapter was built with; the guard in
        // onRefreshView's observer keeps this from running twice.
        for (int i = 0; i < category.size(); i++) {
            BaseFragment newFragment = (BaseFragment) ARouter.getInstance().build("/Category/fragment/path").navigation();
            newFragment.setData(category.get(i));
            mFragments.add(newFragment);
        }
        // Tells the adapter from initViewpager that the page set changed, so the pager asks again
        // for its count and pages.
        mViewPager.getAdapter().notifyDataSetChanged();
        ((BaseFragment) mFragments.get(0)).onRefreshView();
        // After 200 ms the offscreen limit grows to the page count, so every page is kept once
        // created.
        mViewPager.postDelayed(() -> mViewPager.setOffscreenPageLimit(mFragments.size()), 200);
    }

    //对外进行的方法
    public void showIndexFragment(int index){
        // Indexes outside the page range are ignored: with 5 pages, 4 selects the last page, while
        // 5 or -1 does nothing.
        if (index >= 0 && index< mFragments.size()){
            mViewPager.setCurrentItem(index);
        }
    }
}
