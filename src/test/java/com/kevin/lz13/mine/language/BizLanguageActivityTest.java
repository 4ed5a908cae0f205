/*
 * Checks the language screen's three rows, then checks that choosing Traditional and then
 * Simplified restarts the launcher activity. After each restart, its texts and an opened article
 * appear in the chosen script. The choice persists through LanguageUtil, so tearDown overwrites it
 * after each test.
 */
package com.kevin.lz13.mine.language;

import static com.kevin.lz13.mine.history.BizHistoryActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.bbs.widget.textview.LanguageUtil;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lz13.mine.R;
import com.kevin.widget.root.RootActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BizLanguageActivityTest {

    @After
    public void tearDown() {
        // Overwrites the language choice saved here so it does not carry into other tests.
        LanguageUtil.saveData("");
    }

    @Test
    public void choosingRestartsAppInTraditionalThenSimplified() throws Exception {
        Activity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        RecyclerView list = open(root, ARouter.getInstance().build("/mine/language/path")).findViewById(R.id.biz_language_listview);
        // Three rows: follow the system, Simplified and Traditional.
        assertEquals(3, list.getChildCount());
        String[] names = {"跟随系统", "简体", "繁体"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.biz_language_item_txt)).getText().toString());
            // Only the row of the current choice is disabled, which at the start is the first row.
            assertEquals(i != 0, list.getChildAt(i).findViewById(R.id.biz_language_layout_item).isEnabled());
        }

        // Row 2 is Traditional; choose returns the restarted root activity.
        root = choose(list, 2);
        // The rebuilt root shows only the Traditional forms of its texts.
        assertTrue(shows(root, "推薦") && shows(root, "繁體") && !shows(root, "推荐"));
        assertTrue(article(root).startsWith("勵志故事 堅持的力量"));

        list = open(root, ARouter.getInstance().build("/mine/language/path")).findViewById(R.id.biz_language_listview);
        // Reopened, the screen now disables the Traditional row, the current choice.
        assertFalse(list.getChildAt(2).findViewById(R.id.biz_language_layout_item).isEnabled());
        root = choose(list, 1);
        assertTrue(shows(root, "推荐") && shows(root, "简体") && !shows(root, "推薦"));
        assertTrue(article(root).startsWith("励志故事 坚持的力量"));
    }

    /** Taps a row; the app restarts its launcher activity, which is then built again. */
    private static Activity choose(RecyclerView list, int row) throws Exception {
        // Each click goes on the item layout, not the row itself, because that view holds the
        // enabled state checked above.
        list.getChildAt(row).findViewById(R.id.biz_language_layout_item).performClick();
        // 200 ms of looper time lets the posted restart run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent restart = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), restart.getComponent().getClassName());
        // The restart must clear the back stack above the launcher activity.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return Robolectric.buildActivity(RootActivity.class, restart).setup().get();
    }

    /**
     * Opens the detail screen for a fixed article, polls until the character count shows, then
     * joins the title and content so the caller can check the script.
     */
    private static String article(Activity root) throws Exception {
        Activity a = open(root, ARouter.getInstance().build("/Detail/activity/path")
                .withSerializable("/Detail/ARG1", new LinkBean("http://www.lz13.cn/lizhi/1.html", "坚持的力量")));
        TextView count = a.findViewById(com.kevin.lz13.detail.R.id.countCharTxt);
        // The poll does not fail on timeout; the caller's prefix check catches text that never
        // loaded.
        for (int i = 0; i < 100 && count.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return ((TextView) a.findViewById(com.kevin.lz13.detail.R.id.tv_title)).getText() + " "
                + ((TextView) a.findViewById(com.kevin.lz13.detail.R.id.biz_detail_content_txt)).getText();
    }

    /**
     * True if any view in the activity's window has text matching the given string.
     */
    private static boolean shows(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
