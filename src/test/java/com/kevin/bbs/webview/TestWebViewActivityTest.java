/*
 * Checks that TestWebViewActivity shows the title passed in its intent and loads the passed URL in
 * its web view. Started without extras, it loads nothing.
 */
package com.kevin.bbs.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.duwenzhangbbs2.R;
import com.kevin.bbs.base.webview.BBSBaseLayoutWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestWebViewActivityTest {

    @Test
    public void showsTheGivenTitleAndLoadsTheGivenUrlOnlyWhenGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestWebViewActivity.class)
                .putExtra(TestWebViewConstant.URL, "http://www.lz13.cn/lizhi/1.html")
                .putExtra(TestWebViewConstant.TITLE_VALUE, "坚持的力量");
        // setup takes the activity through create, start and resume, so the title and load have
        // already happened.
        TestWebViewActivity activity = Robolectric.buildActivity(TestWebViewActivity.class, intent).setup().get();
        BBSBaseLayoutWebView web = activity.findViewById(R.id.webView);
        assertEquals("坚持的力量", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The shadow records the last URL handed to the WebView, so no network access is needed.
        assertEquals("http://www.lz13.cn/lizhi/1.html", shadowOf(web.getWebView()).getLastLoadedUrl());

        // With no URL extra, the last loaded URL stays null, meaning no load was started.
        TestWebViewActivity empty = Robolectric.buildActivity(TestWebViewActivity.class).setup().get();
        assertNull(shadowOf(((BBSBaseLayoutWebView) empty.findViewById(R.id.webView)).getWebView()).getLastLoadedUrl());
    }
}
