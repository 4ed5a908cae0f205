/*
 * Search screen that connects a SearchView in the title bar to BizSearchViewModel and reports each
 * search to a tracking aspect. A non-empty query is added to the history, shows loading and is
 * pushed into getLoadData, which is what starts the query for its observers. Clearing the box
 * empties the result list. Back first clears a non-empty query and closes the screen only when the
 * box is already empty. The static initializer builds the join-point metadata before
 * onSearchStatistics can run.
 */
package com.kevin.lz13.search;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.aspectj.track.AspectjTrack;
import com.kevin.aspectj.track.TrackAspect;
import com.kevin.bbs.base.LZ13KCommonActivity;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lib.systemstatusbar.SystemBarConfig;
import com.kevin.lz13.search.databinding.BizSearchActivityViewData;
import com.kevin.lz13.search.viewmodel.BizSearchViewModel;
import com.kevin.lz13.search.widget.SearchView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/search/path")
public class BizSearchActivity extends LZ13KCommonActivity<BizSearchActivityViewData>
{
    /**
     * Static description of the onSearchStatistics execution. It is set once by ajc$preClinit and
     * reused for every join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.biz_search_activity);

        // Binds a fresh initTitleBar() result instead of the value held in the title LiveData.
        if (null != getBinding())
            getBinding().setTitlebean(initTitleBar());

        initSearchView();
    }

    private void initSearchView()
    {
        // The SearchView uses the tv_title id, and canGoback looks it up by the same id.
        final SearchView searchView = findViewById(R.id.tv_title);
        searchView.setAutoHideKeyBroad(false);
        searchView.setDelegate(new SearchView.OnSearchViewDelegate(){
            @Override
            public void onSearchViewSearched(SearchView searchView, String key)
            {
                // Only the empty string shows the toast. A null key is not equal to "", so it
                // would take the search branch.
                if (!"".equals(key))
                {
                    BizSearchViewModel bizSearchViewModel = getViewModel(BizSearchViewModel.class);

                    // The key goes into the history first. Setting getLoadData comes after the
                    // loading indicator so that observers start loading with the indicator already
                    // showing.
                    bizSearchViewModel.addSearchHistory(key);

                    if (null != bizSearchViewModel.getShowLoading())
                        bizSearchViewModel.getShowLoading().showLoadind("加载数据中...");

                    bizSearchViewModel.getLoadData().setValue(key);
                    onSearchStatistics(key);
                }
                else
                    showToastTop("请输入关键字");
            }

            @Override
            public void onSearchViewClear(SearchView searchView)
            {
                getViewModel(BizSearchViewModel.class).clearListData();
            }
        });

        // Copies every value posted to getSearchKeyTxtData into the search box while this activity
        // is at least started.
        getViewModel(BizSearchViewModel.class).getSearchKeyTxtData().observe(this, s -> searchView.setText(s));
    }

    // Tracking is woven in: the aspect gets before/around/after callbacks for this join point
    @AspectjTrack(id = "SEARCH_ACTIVITY")
    public void onSearchStatistics(String key)
    {
        try
        {
            // onBefore runs first, then the around advice receives a closure whose run method
            // calls onSearchStatisticsBody. onAfter is in a finally block, so it also fires when
            // the advice throws.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, key);
            try
            {
                TrackAspect.aspectOf().onBefore(point);
                TrackAspect aspect = TrackAspect.aspectOf();
                Object[] state = {this, key, point};
                aspect.onAroundProcess(new BizSearchActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
            }
            finally
            {
                TrackAspect.aspectOf().onAfter(point);
            }
        }
        catch (Throwable undeclared)
        {
            // The throw statement is never reached because rethrow throws the original Throwable
            // itself, whether it is checked or unchecked.
            throw rethrow(undeclared);
        }
    }

    @Override
    protected TitleBarBean initTitleBar()
    {
        return new TitleBarBean("搜索", true);
    }

    public SystemBarConfig getSystemBarConfing()
    {
        // Adds full-screen mode on top of the base class's system bar settings.
        return super.getSystemBarConfing().setFullScreen(true);
    }

    @Override
    public void finish()
    {
        super.finish();
        overridePendingTransition(R.anim.slide_none, R.anim.push_right_scale_out);
    }

    @Override
    public void onBackPressed()
    {
        // Back leaves the screen only when canGoback reports that the search box was already
        // empty.
        if (canGoback())
            super.onBackPressed();
    }

    private boolean canGoback()
    {
        SearchView searchView = findViewById(R.id.tv_title);

        // Example: with "abc" typed, the first back press clears the results and the text and
        // returns false, and a second press closes the activity.
        if (!searchView.getText().equals(""))
        {
            getViewModel(BizSearchViewModel.class).clearListData();
            searchView.setText("");
            return false;
        }

        return true;
    }

    static final void onSearchStatisticsBody(BizSearchActivity activity, String key, JoinPoint point)
    {
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause. The
     * RuntimeException return type only allows callers to write "throw rethrow(x)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }

    /**
     * Runs once at class load, so ajc$tjp_0 is ready before any instance can call
     * onSearchStatistics.
     */
    private static final void ajc$preClinit() {
        Factory factory = new Factory("BizSearchActivity.java", BizSearchActivity.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onSearchStatistics", "com.kevin.lz13.search.BizSearchActivity", "java.lang.String", "detailMessage", "", "void"), 85);
    }
}
