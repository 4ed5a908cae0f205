/*
 * Opens the feedback screen and checks that its WebView loads the feedback page with JavaScript
 * and DOM storage on. It also checks that a progress HUD stays up until the page finishes, and
 * that the about screen shows its texts.
 */
package com.kevin.lz13.mine.ridicule;

import static com.kevin.lz13.mine.history.BizHistoryActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.lib.widget.dialog.ProgressHUD;
import com.kevin.lz13.mine.R;
import com.kevin.widget.root.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BizRidiculeActivityTest {

    @Test
    public void feedbackLoadsItsPageUnderTheHudUntilFinishedAndAboutShowsItsTexts() throws Exception {
        Activity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        Activity feedback = open(root, ARouter.getInstance().build("/mine/ridicule/path"));
        WebView web = feedback.findViewById(R.id.biz_ridicule_wv);
        String url = "https://support.qq.com/products/47532";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled());
        // The HUD is taken as the most recent dialog shown, with its loading text.
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud instanceof ProgressHUD && hud.isShowing() && shows(hud.getWindow().getDecorView(), "数据加载中..."));
        assertTrue(shows(feedback.getWindow().getDecorView(), "吐槽"));
        // Robolectric's WebView loads nothing, so the test calls onPageFinished itself; that call
        // is what must dismiss the HUD.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(hud.isShowing());

        Activity about = open(root, ARouter.getInstance().build("/mine/about/path"));
        assertTrue(shows(about.getWindow().getDecorView(), "关于") && shows(about.getWindow().getDecorView(), "LZ13"));
    }

    /**
     * True if any view under root has text matching the given string.
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
