/*
 * Shows a scrollable row of category tabs above a pager that holds one child page per category. On
 * the first resume it sets up an empty pager, shows a loading dialog and observes the category
 * list from CategoryViewModel, then asks the view model to load. Each list it receives removes the
 * old child pages, builds new ones through ARouter, fills the tabs and hides the loading dialog.
 * The selected page index is saved with the instance state and, after recreation, selected again
 * once the pages exist. The popup from the more icon and the tabs both switch pages through the
 * same pager.
 */
package com.kevin.widget.root.category;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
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
import com.kevin.widget.root.databinding.BizCategoryFragmentModelView;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseKFragment<BizCategoryFragmentModelView> {
    private ViewPagerFixed mViewPager;
    private TabLayout mTabLayout;
    private List<Fragment> mFragments;
    /**
     * Page index read back from saved state in initView; -1 means none was saved. It is only set
     * there, so every later list also returns to this page or to page 0, not to the page last
     * shown.
     */
    private int mCurrentItemPosition = -1;
    /**
     * Keeps onFirstResume from setting up the pager and registering the observer a second time.
     */
    private boolean isVisibleFirst = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerManager.d("CategoryFragment :　onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoggerManager.d("CategoryFragment :　onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int layoutId() {
        return R.layout.biz_root_fragment_category;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Returns before any lookup when there is no binding, which leaves mTabLayout and
        // mViewPager unset.
        if (getBinding() == null) return;
        mTabLayout = getBinding().getRoot().findViewById(R.id.categoryListTabLayout);
        mViewPager = getBinding().getRoot().findViewById(R.id.categoryViewPager);
        // The popup's item position is used directly as the page index, so its items must be in
        // the same order as the pages; passing false jumps straight to the page.
        getBinding().getRoot().findViewById(R.id.biz_category_list_more_iv).setOnClickListener((v) -> new CategoryPopWindow(getActivity())
                .init(() -> {
                })
                .setDismiss(() -> {
                })
                .setOnPopItemClickListener((bean, position) -> mViewPager.setCurrentItem(position, false))
                .showAtLocation(v, Gravity.NO_GRAVITY, 0));
        LoggerManager.d("CategoryFragment :　initView");
        // Only a recreated fragment has saved state; a fresh one keeps -1.
        if (savedInstanceState != null) {
            mCurrentItemPosition = savedInstanceState.getInt("position", -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the visible page under the same "position" key that initView reads back.
        outState.putInt("position", mViewPager.getCurrentItem());
    }

    /**
     * Sets the text size in pixels from the given dimension resource, marks the view selected or
     * not, and uses bold only for a selected tab.
     */
    private void setTextState(TextView textView, int id, boolean isSelect) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(id));
        textView.setSelected(isSelect);
        textView.setTypeface(isSelect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        if (isVisibleFirst) {

            LoggerManager.d("CategoryFragment :　onFirstResume  " + this.toString());
            initViewpager();
            this.showDialogLoading(getResources().getString(R.string.biz_lz13_loading));
            // The observer is registered before loadData so that the loaded list is delivered
            // here; any later emission rebuilds the pages and tabs in full.
            getViewModel(CategoryViewModel.class).getCategoryBeanData().observe(this, list -> {
                addFragmentView(list);
                initTablayoutView(list);
                dismissLoading();
            });
            getViewModel(CategoryViewModel.class).loadData();
            isVisibleFirst = false;
        }
    }

    /**
     * Starts the pager with an empty page list; addFragmentView replaces this adapter once the
     * categories arrive.
     */
    private void initViewpager() {
        if (getBinding() == null) return;
        mViewPager = getBinding().getRoot().findViewById(R.id.categoryViewPager);
        mFragments = new ArrayList<>();
        FragmentPagerBaseAdapter fragmentPagerAdapter = new FragmentPagerBaseAdapter(getChildFragmentManager(), mFragments, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // The list is still empty here, so addFragmentView sets the limit again after the pages
        // are added.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // Each page that becomes selected is asked to refresh its view; the cast requires every
        // page to be a BaseFragment.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((BaseFragment) mFragments.get(position)).onRefreshView();
            }
        });
    }

    private void addFragmentView(List<LinkBean> category) {
        // Returns while initViewpager has not yet installed an adapter.
        if (mViewPager.getAdapter() == null) return;
        // Every child fragment the manager holds, which after recreation can include restored
        // pages that mFragments never held.
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (mFragments.size() > 0) {
            for (Fragment fragment : mFragments) {
                // Each removal is committed in its own transaction.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
            mFragments.clear();
        }
        if (fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
            fragmentList.clear();
        }
        for (int i = 0; i < category.size(); i++) {
            // One page per category, created from the same route and given its LinkBean; the cast
            // requires the route to return a BaseFragment.
            BaseFragment newFragment = (BaseFragment) ARouter.getInstance().build("/Category/fragment/path").navigation();
            newFragment.setData(category.get(i));
            mFragments.add(newFragment);
        }
        // A new adapter over the rebuilt list replaces the one from initViewpager or from the
        // previous list.
        FragmentPagerBaseAdapter fragmentPagerAdapter = new FragmentPagerBaseAdapter(getChildFragmentManager(), mFragments, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        mViewPager.setAdapter(fragmentPagerAdapter);
        LoggerManager.d("CategoryListFragment :　addFragmentView " + mFragments.size());

        // Runs 200 ms after the new adapter is attached. The offscreen limit then equals the page
        // count, so with 6 categories up to 6 pages on each side stay alive and every page is kept
        // once created.
        mViewPager.postDelayed(() -> {
            mViewPager.setOffscreenPageLimit(mFragments.size());
            // A saved value of 2 reselects page 2, and -1 or a value past the new page count
            // selects page 0.
            int position = mCurrentItemPosition;
            if (position == -1 || position >= mFragments.size()) {
                position = 0;
            }
            ((BaseFragment) mFragments.get(position)).onRefreshView();
            mViewPager.setCurrentItem(position);
        }, 200);
    }

    private void initTablayoutView(List<LinkBean> linkBeanList) {
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager creates one tab per adapter page, so the loop below finds each tab by
        // its category's list position and relies on the two counts matching.
        mTabLayout.setupWithViewPager(mViewPager);
        for (LinkBean linkBean : linkBeanList) {
            // indexOf returns the first equal bean, so the tab position comes from the bean's
            // place in the list.
            final int index = linkBeanList.indexOf(linkBean);
            TabLayout.Tab tab = mTabLayout.getTabAt(index);
            tab.setCustomView(R.layout.biz_root_category_tab_item_layout);
            ((TextView) tab.getCustomView().findViewById(R.id.biz_home_category_tab_item_name)).setText(linkBean.getTitle());
            // Only the first tab is styled as selected here, matching page 0 at setup.
            if (index == 0) {
                setTextState(((TextView) tab.getCustomView().findViewById(R.id.biz_home_category_tab_item_name)), R.dimen.sp_18, true);
            }
        }
        // Selecting a tab makes its text larger and bold, unselecting makes it smaller and plain,
        // and the selected position moves the pager there without animation.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LoggerManager.d("zll", tab.getText().toString());
                if (tab.getCustomView() != null) {
                    setTextState(((TextView) tab.getCustomView().findViewById(R.id.biz_home_category_tab_item_name)), R.dimen.sp_18, true);
                }
                mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    setTextState(((TextView) tab.getCustomView().findViewById(R.id.biz_home_category_tab_item_name)), R.dimen.sp_13, false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    setTextState(((TextView) tab.getCustomView().findViewById(R.id.biz_home_category_tab_item_name)), R.dimen.sp_18, true);
                }
            }
        });

    }
}
