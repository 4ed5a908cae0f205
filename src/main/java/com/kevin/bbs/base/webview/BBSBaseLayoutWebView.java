/*
 * A LinearLayout that inflates a layout holding a WebView and configures that WebView in every
 * constructor, then lets callers load pages or reach the WebView directly. The settings enable
 * JavaScript, database and DOM storage, wide viewport, pinch zoom without on-screen controls, file
 * access and a fixed user agent, and the attached clients log page and request events. Callers
 * must call onDestroy when finished; after that the WebView field is null and loadUrl does
 * nothing.
 */
package com.kevin.bbs.base.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.example.duwenzhangbbs2.R;
import com.kevin.lib.log.LoggerManager;

public class BBSBaseLayoutWebView extends LinearLayout {
    private WebView mWebView = null;
    /**
     * Root returned by inflate; because the layout is inflated into this view, it is this layout
     * itself rather than the inflated child.
     */
    protected View mView=null;
    public BBSBaseLayoutWebView(Context context) {
        super(context);
        initWebView();
    }

    public BBSBaseLayoutWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    public BBSBaseLayoutWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    private void initWebView(){
         // Inflating with this as root attaches the layout's views here, so the WebView can then
         // be found by id.
         mView = LayoutInflater.from(getContext()).inflate(R.layout.bbsbaselayout_webview, this);
        mWebView = (WebView) mView.findViewById(R.id.baseLayoutWebview);
        initWebViewConfig();
    }

    public WebView getWebView(){
        return mWebView;
    }

    private void initWebViewConfig(){
        // Runs from the constructor, so every instance has these settings before any page loads.
        WebSettings webSettings = mWebView.getSettings();
        // 设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置支持DatabaseStorage
        webSettings.setDatabaseEnabled(true);
        // 设置DomStorage(类似cookie)
        webSettings.setDomStorageEnabled(true);
        // 设置支持viewport
        webSettings.setUseWideViewPort(true);
        // 设置页面缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        // Replaces the WebView's default user agent for every request it makes.
        String userAgent= "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36";
        webSettings.setUserAgentString(userAgent);
        mWebView .setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String url) {
                LoggerManager.e("zll","zllurl : "+url);
                webview.getSettings().setBlockNetworkImage(true);//渲染html页面之前，将图片加载开关关闭
                WebSettings webSettings = webview.getSettings();
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webview.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                WebSettings webSettings = webView.getSettings();
                //当页面加载完后，改为优先使用缓存的模式
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.getSettings().setBlockNetworkImage(false); // 把图片加载放在最后来加载渲染
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                if (newProgress<100){

                    String progress =newProgress + "%";

                }else if(newProgress == 100){

                    String progress =newProgress + "%";

                }


            }
        });

        // A client that only logs: page start and finish are printed, and both
        // shouldInterceptRequest overloads log the URL and let the WebView fetch it normally,
        // since a null response means no substitute.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了"+url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("开始加载了 结束加载了");
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                LoggerManager.e("zll","shouldInterceptRequest"+url);
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                LoggerManager.e("zll","shouldInterceptRequest"+request.getUrl());
                return super.shouldInterceptRequest(view, request);
            }
        });


    }
    public void loadUrl(String url){
        // Returns silently once onDestroy has run, because the field is then null.
        if (mWebView == null){
            return;
        }
        // A null or empty url falls back to a fixed default address.
        String realUrl = TextUtils.isEmpty(url)? "http://www.baidu.com/": url;
        mWebView.loadUrl(realUrl);
    }

    /**
     * The order matters: blank content and cleared history first, then removal from the parent
     * before destroy, because a WebView should be out of the view tree when destroyed. Nulling the
     * field turns later calls to loadUrl and onDestroy into no-ops.
     */
    public void onDestroy(){
        if (mWebView!=null){
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
