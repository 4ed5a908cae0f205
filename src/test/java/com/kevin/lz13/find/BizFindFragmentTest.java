/*
 * Attaches BizFindFragment to a bare activity and checks its title bar, then checks that its
 * WebView loads nothing until onRefreshView, which loads the author page.
 */
package com.kevin.lz13.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BizFindFragmentTest {

    @Test
    public void showsTheFindTitleAndLoadsTheAuthorPageOnRefresh() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BizFindFragment fragment = new BizFindFragment();
        // commitNow followed by idling the main looper makes sure the fragment's view exists
        // before it is queried.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = fragment.getView();
        assertEquals("发现", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.iv_left).getVisibility());
        // Creating the view alone loads no URL; loading waits for a refresh.
        assertNull(shadowOf(root.<android.webkit.WebView>findViewById(R.id.biz_find_webview)).getLastLoadedUrl());

        fragment.onRefreshView();
        // The whole URL, query included, must match exactly.
        assertEquals("https://haokan.baidu.com/haokan/wiseauthor?app_id=YOUR_APP_ID",
                shadowOf(root.<android.webkit.WebView>findViewById(R.id.biz_find_webview)).getLastLoadedUrl());
    }
}
