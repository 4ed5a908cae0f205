/*
 * Runs searches by loading a result page into a WebView, handing that page's HTML to the view
 * model's script object, and listing the results that come back through getResultBeanMessage. The
 * history chips stay visible until a result arrives. The fragment then switches to the list, and
 * tapping a row opens a detail screen. Setup happens in stages: initView builds the list and its
 * backing array, onActivityCreated fetches the shared view model, and the first onResume, while
 * mWebView is still null, registers the observers and configures the WebView. Later resumes skip
 * that step, so each observer is attached only once.
 */
package com.kevin.lz13.search;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.biz.roomdata.search.SearchData;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lz13.search.databinding.BizSearchFragmentViewData;
import com.kevin.lz13.search.viewmodel.BizSearchViewModel;
import com.kevin.lz13.search.viewmodel.bean.SearchListBean;
import com.kevin.lz13.search.widget.SearchHistoryLayout;
import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;
import com.kevin.widget.ptlrecyclerview.layoutmanager.PTLGridLayoutManager;
import com.kevin.widget.ptlrecyclerview.simpleadapter.SimpleAdapter;
import com.kevin.widget.ptlrecyclerview.simpleadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BizSearchFragment extends BaseKFragment<BizSearchFragmentViewData>
{
    /**
     * Shared view model, null until onActivityCreated; onResume and the WebView callbacks depend
     * on it having been set.
     */
    private BizSearchViewModel mViewModel = null;
    private AutoLoadRecyclerView mLoadRecyclerView = null;
    /**
     * Backing list handed to the adapter. The observers change it in place, so the adapter keeps
     * using the same instance.
     */
    private ArrayList<SearchListBean.SearchBean> arraySource = null;
    /**
     * Also serves as the setup flag: onResume initializes only while it is null, and onDestroy
     * sets it back to null after destroying the view.
     */
    private WebView mWebView = null;

    @Override
    protected int layoutId()
    {
        return R.layout.biz_search_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        if (null == getBinding())
            return;

        getMainLayout().setClipChildren(false);

        mLoadRecyclerView = getBinding().bizSearchListRecyclerView;
        initLoadRecyclerView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        mViewModel = getShareViewModel(BizSearchViewModel.class);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // onResume runs each time the fragment returns to the foreground, and this check keeps the
        // observers from being registered twice.
        if (null == mWebView)
        {
            mViewModel.getSearchDatas().observe(this, arraySearchData -> initFlexData(arraySearchData));
            // The history query is issued after the observer is registered, so its result reaches
            // initFlexData.
            mViewModel.qureySearchHistory();

            initWebView();
            initViewModelObserve();
        }
    }

    private void initWebView()
    {
        if (null  != getBinding())
        {
            mWebView = getBinding().bizSearchWebview;

            // Every request from this WebView carries this fixed desktop browser user agent.
            mWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36");
            mWebView.getSettings().setJavaScriptEnabled(true);//设置可以支持js
            mWebView.getSettings().setAllowFileAccess(true);//设置可以访问文件
            mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            //设置为true,自适应屏幕,即大图居中,小图放大
            mWebView.getSettings().setUseWideViewPort(true);

            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    view.loadUrl(url);
                    return true;
                }
            });

            mWebView.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon)
                {
                    // The script object is told about the start before the base handling runs.
                    mViewModel.getScriptLocalObj().onPageStarted();
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageCommitVisible(WebView view, String url)
                {
                    super.onPageCommitVisible(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url)
                {
                    // After each page loads, the injected script sends the html element's inner
                    // HTML, wrapped in body tags, to getSource on the object registered as
                    // java_obj. This is how the page content reaches the view model.
                    view.loadUrl("javascript:window.java_obj.getSource('<body>'+document" +
                            ".getElementsByTagName('html')[0].innerHTML+'</body>');");
                    mViewModel.getScriptLocalObj().onPageFinished();

                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                {
                    // Load errors reach the script object as the numeric error code only.
                    mViewModel.getScriptLocalObj().onPageError(errorCode);
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            });
        }

        // Title and progress updates go to the same script object that receives the page HTML.
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                mViewModel.getScriptLocalObj().setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress)
            {
                mViewModel.getScriptLocalObj().setProgress(newProgress);
            }
        });

        // Registers the script object under the name java_obj, which the script injected in
        // onPageFinished calls through window.
        mWebView.addJavascriptInterface(mViewModel.getScriptLocalObj(), "java_obj");

        // The history layout shows first, until a result arrives.
        showHistoryLayoutOrListLayout(true);
    }

    private void initViewModelObserve()
    {
        mViewModel.getResultBeanMessage().observe(BizSearchFragment.this, result -> {
            LoggerManager.d("mViewModel.reusltMessage.observe s" + result);
            // When isRefreshOrMore is true, the rows are replaced; otherwise the new rows are
            // appended. Example: with 10 rows shown, a result of 10 more with the flag false
            // leaves 20.
            if (result.isRefreshOrMore())
                arraySource.clear();
            arraySource.addAll(result.getArraySource());
            mLoadRecyclerView.completeRefresh();
            // setNoMore receives the result's isLastPage flag.
            mLoadRecyclerView.setNoMore(result.isLastPage());

            // Every result, even an empty one, switches to the list and hides the loading
            // indicator shown by the search or by a history tap.
            showHistoryLayoutOrListLayout(false);
            hideLoading();
        });

        // Clearing empties the rows and shows the history again.
        mViewModel.getClearData().observe(this, s -> {
            arraySource.clear();
            mLoadRecyclerView.completeRefresh();
            showHistoryLayoutOrListLayout(true);
        });

        mViewModel.getLoadData().observe(this, s -> {
            // Only the key is URI-encoded; the site restriction is appended after it unencoded.
            // Example: "a b" becomes "a%20b".
            String url = "https://www.sogou.com/web?query=" + Uri.encode(s) + " site:lz13.cn";
            mWebView.loadUrl(url);
        });

        mViewModel.getLoadMoreData().observe(this, s -> {
            // The load-more value is a path-and-query suffix added to the search base URL. A null
            // or empty value only calls completeRefresh.
            if (null != s && !"".equals(s))
            {
                String url = "https://www.sogou.com/web" + s;
                mWebView.loadUrl(url);
            }
            else
                mLoadRecyclerView.completeRefresh();
        });
    }

    private void showHistoryLayoutOrListLayout(boolean isShowHistoryLayout)
    {
        if (null != getBinding())
        {
            // The two layouts are toggled opposite each other, so exactly one of them is visible.
            getBinding().bizSearchListLayout.setVisibility(isShowHistoryLayout ? View.GONE : View.VISIBLE);
            getBinding().bizSearchGroup.setVisibility(isShowHistoryLayout ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy()
    {
        if (null != mWebView)
        {
            // Teardown loads an empty page, clears the history, detaches the view from its parent
            // and then destroys it, in that order.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    private void initFlexData(List<SearchData> arraySearchData)
    {
        if (null == getBinding())
            return;

        // Null or empty history leaves the current chips unchanged.
        if (null == arraySearchData || arraySearchData.isEmpty())
            return;

        SearchHistoryLayout searchHistoryLayout = getBinding().bizSearchFlexBoxLayout;
        searchHistoryLayout.setArraySource(arraySearchData);
        searchHistoryLayout.setOnSearhHistoryListener(new SearchHistoryLayout.OnSearchHistoryClickListener(){
            @Override
            public void onClick(SearchData searchData)
            {
                // A history tap searches like a typed query but adds no history entry. It stores
                // the tapped text as the current key, which the pull-to-refresh listener reads
                // back.
                showLoadind("加载数据中...");
                mViewModel.getLoadData().setValue(searchData.message);
                mViewModel.setSearchKeyTxt(searchData.message);
            }

            @Override
            public void onClearClick()
            {
                mViewModel.clearSearchHistory();
            }
        });
    }

    private void initLoadRecyclerView()
    {
        arraySource = new ArrayList<>();

        // A grid with a span count of one gives a single-column list.
        mLoadRecyclerView.setLayoutManager(new PTLGridLayoutManager(1, 1, false));
        mLoadRecyclerView.setAdapter(new SimpleAdapter<SearchListBean.SearchBean>(getActivity(), arraySource,
                R.layout.biz_search_list_fragment_item_view){
            @Override
            protected void onBindViewHolder(ViewHolder holder, final SearchListBean.SearchBean data)
            {
                holder.getConvertView().setOnClickListener(view -> {
                    final BizSearchViewModel bizSearchViewModel = getShareViewModel(BizSearchViewModel.class);
                    // The view model converts the tapped link and returns the new URL in the
                    // callback. Navigation is posted through the fragment's handler instead of
                    // running inside the callback.
                    bizSearchViewModel.souGouUrl2Lz13Url(data.getLink(), s ->
                            BizSearchFragment.this.handler.post(() ->
                            {
                                // Opens the detail route with a slide-in animation and passes the
                                // converted URL and the row title as a LinkBean.
                                ARouter.getInstance().build("/Detail/activity/path")
                                        .withTransition(R.anim.slide_in_right, R.anim.slide_none)
                                        .withSerializable("/Detail/ARG1",
                                           new LinkBean(s, data.getTitle())).navigation(BizSearchFragment.this.getContext());
                            }));
                });

                // The date is shown wrapped in parentheses.
                holder.setText(R.id.biz_search_list_item_date_txt, "(" + data.getDate() + ")");
                holder.setText(R.id.biz_search_list_item_title_txt, data.getTitle());
                holder.setText(R.id.biz_search_list_item_message_txt, data.getMessage());
            }
        });

        // Pull-to-refresh sends the stored search key through getLoadData again, which reloads the
        // search in the WebView.
        mLoadRecyclerView.setOnRefreshListener(() -> getShareViewModel(BizSearchViewModel.class).getLoadData().setValue(getShareViewModel(BizSearchViewModel.class).getSearchKeyTxt()));
        mLoadRecyclerView.setOnLoadListener(page -> {
            // The next page needs a link from getNextBean. Without one, the refresh indicator is
            // stopped and nothing is requested.
            if (null != mViewModel.getNextBean() && null != mViewModel.getNextBean().getLink())
                getShareViewModel(BizSearchViewModel.class).getLoadMoreData().setValue(mViewModel.getNextBean().getLink());
            else
                mLoadRecyclerView.completeRefresh();
        });
    }
}
