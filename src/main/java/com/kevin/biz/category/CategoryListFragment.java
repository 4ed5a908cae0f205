/*
 * Shows a paged, pull-to-refresh list of one category's items, fetched through
 * CategoryListViewModel. The host passes the category's LinkBean through setData, and the bean
 * survives recreation through instance state. Nothing loads until onRefreshView, which the host
 * calls on each resume: the first call builds the recycler view and adapter over arraySource, and
 * while that list is empty it registers the LiveData observers once, starts a load and, with a
 * bean, records a tracking event. Results then replace or extend arraySource, and the recycler's
 * refresh and load-more callbacks ask the view model for more.
 */
package com.kevin.biz.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.aspectj.track.AspectjTrack;
import com.kevin.aspectj.track.TrackAspect;
import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.biz.category.viewmodel.CategoryListViewModel;
import com.kevin.biz.category.viewmodel.repository.CategoryBean;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.log.LoggerManager;
import com.kevin.widget.biz_category.R;
import com.kevin.widget.biz_category.databinding.BizCategoryFragmentViewData;
import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;
import com.kevin.widget.ptlrecyclerview.layoutmanager.PTLGridLayoutManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

@Route(path = "/Category/fragment/path")
public class CategoryListFragment extends BaseKFragment<BizCategoryFragmentViewData> {

    /**
     * Bundle key under which mLinkBean is saved and restored.
     */
    private static final String INSTANCE_STATUS_LINKBEAN = "linkBean";

    private LinkBean mLinkBean = null;
    /**
     * 加载控件
     */
    private AutoLoadRecyclerView mLoadRecyclerView = null;

    /**
     * Stays null until the first onRefreshView, which uses that to build the list once; the
     * adapter renders this same list, so the observers change what is shown by editing it.
     */
    private ArrayList<CategoryBean.CategoryItem> arraySource = null;

    /**
     * Set in onActivityCreated; onRefreshView dereferences it, so the host must not call
     * onRefreshView earlier.
     */
    private CategoryListViewModel mViewModel = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoggerManager.d("CategoryListFragment :　onCreate");
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LoggerManager.d("CategoryListFragment :　onViewStateRestored   " + this.toString());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int layoutId() {
        return R.layout.biz_category_fragment;
    }


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        getMainLayout().setClipChildren(false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = getViewModel(CategoryListViewModel.class);
        LoggerManager.d("CategoryListFragment :　onActivityCreated  " + this.toString());
    }


    @Override
    public void setData(@Nullable Object data) {
        super.setData(data);
        LoggerManager.d("CategoryListFragment :　setData  " + this.toString());
        // Any other type, null included, leaves the current bean in place.
        if (data instanceof LinkBean) {
            mLinkBean = (LinkBean) data;
        }
    }


    private static final JoinPoint.StaticPart ajc$tjp_0;

    static {
        Factory factory = new Factory("CategoryListFragment.java", CategoryListFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "initStatistics",
                "com.kevin.biz.category.CategoryListFragment", "java.lang.String", "categoryMessage", "", "void"), 105);
    }

    /**
     * Runs TrackAspect's before and around advice with initStatistics_aroundBody0 as the body; the
     * after advice, which reports the event, sits in finally.
     */
    @AspectjTrack(id = "CATEGROY_ACTIVITY")
    public void initStatistics(String categoryMessage) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, categoryMessage);
        try {
            TrackAspect.aspectOf().onBefore(joinPoint);
            Object[] state = {this, categoryMessage, joinPoint};
            TrackAspect.aspectOf().onAroundProcess(new CategoryListFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any advice failure unwrapped after the after advice in finally has run.
            throw sneakyThrow(throwable);
        } finally {
            TrackAspect.aspectOf().onAfter(joinPoint);
        }
    }

    // Body is supplied by the TrackAspect around advice
    static final void initStatistics_aroundBody0(CategoryListFragment fragment, String categoryMessage, JoinPoint joinPoint) {

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }


    @Override
    public void onResume() {
        super.onResume();
        LoggerManager.d("CategoryListFragment :　onResume  " + this.toString());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            LoggerManager.d("CategoryListFragment :　onViewStateRestored  " + this.toString() + "  " + savedInstanceState.toString());
            // A saved state overrides whatever setData stored, and a saved null clears it.
            mLinkBean = (LinkBean) savedInstanceState.getSerializable(INSTANCE_STATUS_LINKBEAN);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outInstanceState) {
        super.onSaveInstanceState(outInstanceState);
        outInstanceState.putSerializable(INSTANCE_STATUS_LINKBEAN, mLinkBean);
    }


    @Override
    public void onRefreshView() {
        super.onRefreshView();
        LoggerManager.d("CategoryListFragment :　onRefreshView  " + this.toString());
        // Built on the first call only; later calls reuse the same list and adapter.
        if (arraySource == null) {
            initLoadRecyclerView();
        }
        // The first load runs only while the list is empty; the observers are registered once.
        // An empty result leaves it empty, so the next refresh loads again.
        if (arraySource.size() == 0) {
            mViewModel.setLinkBean(mLinkBean);
            if (!mViewModel.getCategoryLiveDate().hasObservers()) {
                // Each result is applied 500 ms after it arrives, on the fragment's handler.
                mViewModel.getCategoryLiveDate().observe(this, categoryBean -> handler.postDelayed(() -> {
                    // A true flag replaces the list and false appends: with 20 rows shown, a
                    // 20-item result gives 20 or 40 rows.
                    if (categoryBean.isRefreshOrMore()) {
                        arraySource.clear();
                    }
                    arraySource.addAll(categoryBean.getArraySource());
                    mLoadRecyclerView.completeRefresh();
                    mLoadRecyclerView.setNoMore(categoryBean.isLastPage());

                }, 500));
                // A failure ends the refresh spinner and turns off further paging.
                mViewModel.getException().observe(this, message -> {
                    mLoadRecyclerView.completeRefresh();
                    mLoadRecyclerView.setNoMore(true);
                });
            }
            // setLinkBean runs first so the view model holds the current bean when loading starts.
            mViewModel.loadData();
            if (mLinkBean != null) {
                // Tracking is recorded only when a category bean is present, using the same
                // title-and-link text as the activity.
                initStatistics(mLinkBean.getTitle() + " | " + mLinkBean.getLink());
            }
        }
    }


    /**
     * 初始化分页加载信息
     */
    private void initLoadRecyclerView() {
        arraySource = new ArrayList<>();
        // The recycler view comes from the data binding and is looked up only once.
        if (mLoadRecyclerView == null && getBinding() != null) {
            mLoadRecyclerView = getBinding().bizCategoryListRecyclerView;
        }
        mLoadRecyclerView.setLayoutManager(new PTLGridLayoutManager(1, 1, false));
        mLoadRecyclerView.setAdapter(new CategoryItemAdapter(this, getActivity(), arraySource, R.layout.biz_category_list_fragment_item_view));
        // Pull-to-refresh calls loadData and reaching the end calls loadMoreData; both deliver
        // through the observers registered in onRefreshView.
        mLoadRecyclerView.setOnRefreshListener(() -> mViewModel.loadData());
        mLoadRecyclerView.setOnLoadListener(dx -> mViewModel.loadMoreData());
    }

}
