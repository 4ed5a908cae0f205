/*
 * Shows one web page in a WebView with JavaScript and DOM storage enabled, keeping a loading
 * indicator up from setup until the page reports it has finished. initView binds the title and
 * then calls initWebView, which sets up the WebView, installs its clients and starts the load.
 * Pressing back also finishes the hosting activity.
 */
package com.kevin.lz13.mine.ridicule;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.mine.R;
import com.kevin.lz13.mine.databinding.BizRidiculeFragmentViewData;

public class BizRidiculeFragment extends BaseKFragment<BizRidiculeFragmentViewData>
{
    @Override
    protected int layoutId()
    {
        return R.layout.biz_ridicule_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        // Lets child views draw outside the bounds of the main layout.
        getMainLayout().setClipChildren(false);

        if (null != getBinding() && null != getTitleData())
            getBinding().setTitlebean(getTitleData().getValue());

        initWebView();
    }

    @Override
    protected TitleBarBean getTitleBarBean()
    {
        return new TitleBarBean("吐槽", true);
    }

    private void initWebView()
    {
        if (null == getBinding())
            return;

        final WebView bizRidiculeWv = getBinding().bizRidiculeWv;

        // The indicator is dismissed only from onPageFinished below, so it stays up until a page
        // completes.
        showLoadind("数据加载中...");

        bizRidiculeWv.getSettings().setDomStorageEnabled(true);
        bizRidiculeWv.getSettings().setJavaScriptEnabled(true);
        bizRidiculeWv.getSettings().setAllowFileAccess(true);//设置可以访问文件
        // Plain file access stays enabled, but pages loaded from file URLs may not read other file
        // URLs or content from any other origin.
        bizRidiculeWv.getSettings().setAllowFileAccessFromFileURLs(false);
        bizRidiculeWv.getSettings().setAllowUniversalAccessFromFileURLs(false);
        //设置为true,自适应屏幕,即大图居中,小图放大
        bizRidiculeWv.getSettings().setUseWideViewPort(true);

        bizRidiculeWv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // A null URL returns false, which leaves the load to the WebView itself.
                if (null == url)
                    return false;

                try
                {
                    // A URL with this scheme is handed to whichever app handles ACTION_VIEW for
                    // it; if no app can take it or startActivity throws, false lets the WebView
                    // handle the URL.
                    if (url.startsWith("weixin://"))
                    {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        view.getContext().startActivity(intent);
                        return true;
                    }
                }
                catch (Exception e)
                {
                    return false;
                }

                // Every other URL is loaded in this same WebView instead of an external browser,
                // and true marks it as handled.
                view.loadUrl(url);
                return true;
            }
        });

        bizRidiculeWv.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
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
                super.onPageFinished(view, url);
                // Hides the indicator that was shown before the first load started.
                hideLoading();
            }
        });

        bizRidiculeWv.loadUrl("https://support.qq.com/products/47532");
    }

    @Override
    public void onClickBack(View view)
    {
        // The base back handling runs first, then the hosting activity is finished if the fragment
        // is still attached.
        super.onClickBack(view);

        if (null != getActivity())
            getActivity().finish();
    }
}
