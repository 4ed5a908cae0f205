/*
 * Shows a web page inside this activity's own layout: onCreate inflates the layout and prepares
 * the web view, then the intent extras supply the title text and, when present, the URL to load.
 * The back key steps back through the page history before the usual activity behaviour applies,
 * and onDestroy releases the web view before the activity is torn down.
 */
package com.kevin.bbs.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.duwenzhangbbs2.R;
import com.kevin.bbs.base.LZ13KCommonActivity;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.bbs.base.webview.BBSBaseLayoutWebView;

public class TestWebViewActivity extends LZ13KCommonActivity {

    private BBSBaseLayoutWebView mWebView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_webview);
        mWebView = findViewById(R.id.webView);
        mWebView.setFitsSystemWindows(true);
        mWebView.setClipToPadding(false);
        initIntent();
    }

    /**
     * The title extra is shown as given, and the URL is loaded only when the intent carries that
     * extra, so without it the view stays empty.
     */
    private void initIntent(){
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(TestWebViewConstant.TITLE_VALUE));

        String url = "";
        if(getIntent().hasExtra(TestWebViewConstant.URL)){
            url = getIntent().getStringExtra(TestWebViewConstant.URL);
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        if(mWebView != null){
            mWebView.onDestroy();
        }
        super.onDestroy();
    }


    @Override
    protected TitleBarBean initTitleBar() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && mWebView.getWebView().canGoBack()){
            mWebView.getWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
