/*
 * Tests the home list inside RootActivity against the site, and provides waitFor, the polling
 * helper the category tests import. It checks the sections shown first, and a pull gesture that
 * starts a refresh which then ends. It checks the intents that an article row and a section's more
 * link start, with their LinkBean extras. Finally it pushes a shorter list through HomeViewModel's
 * LiveData during a scroll and checks that only its rows are read.
 */
package com.kevin.widget.root.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.lib.base.bean.LinkBean;
import com.kevin.pull.layout.PullRefreshLayout;
import com.kevin.widget.root.R;
import com.kevin.widget.root.RootActivity;
import com.kevin.widget.root.home.viewmodel.HomeViewModel;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Polls for up to 150 rounds. Each round advances the main looper by 100 ms of fake time and
     * sleeps 20 ms of real time so network threads can progress, for at most about 15 s looper
     * time and 3 s wall time. The final assert turns a timeout into a test failure.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers wait for the holder first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListShowsSiteSectionsRefreshesAndOpensItemsAndMore() throws Exception {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.biz_home_recycler_linear);
        // A holder at position 2 means the header and at least two article rows are bound.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        // the stand-in's newest articles first (its first and last entries dropped), then the category tabs
        assertEquals("最新文章", text(list, 0, R.id.homeListHeaderMessageTxt));
        assertEquals("坚持的力量", text(list, 1, R.id.homeListItemMessageTxt));
        assertEquals("母亲的手", text(list, 2, R.id.homeListItemMessageTxt));

        PullRefreshLayout pull = activity.findViewById(R.id.biz_home_pulllayout);
        long t = SystemClock.uptimeMillis();
        // A press near the top, a drag in 40 px steps down to y 600 and a release: a drag this
        // long leaves the layout refreshing right after the release.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 600; y += 40) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(pull.getRefreshing());
        // The spinner closes once the reload completes, and the header is the same section as
        // before.
        waitFor(() -> !pull.getRefreshing());
        assertEquals("最新文章", text(list, 0, R.id.homeListHeaderMessageTxt));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.kevin.lz13.detail.BizDetailActivity", detail.getComponent().getClassName());
        // The article travels under the "/Detail/ARG1" extra key and is read back as a
        // Serializable LinkBean.
        LinkBean article = (LinkBean) detail.getSerializableExtra("/Detail/ARG1");
        assertEquals("坚持的力量", article.getTitle());
        assertEquals("http://www.lz13.cn/lizhi/1.html", article.getLink());

        View more = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.homeListHeaderMoreTxt);
        more.performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.kevin.biz.category.CategoryListActivity", category.getComponent().getClassName());
        // The section header's more link passes its section under "/Category/ARG1".
        LinkBean section = (LinkBean) category.getSerializableExtra("/Category/ARG1");
        assertEquals("最新文章", section.getTitle());
        assertEquals("http://www.lz13.cn/new/", section.getLink());

        // a refresh that brings fewer rows: scrolling before the spinner closes reads only those rows
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((MutableLiveData<List<LinkBean>>) new ViewModelProvider(home).get(HomeViewModel.class).getHomeBeanData())
                .setValue(Arrays.asList(section.setType(1), article.setType(0)));
        // The scroll happens before the looper runs, so it meets the new two-row data while the
        // spinner is still closing.
        list.scrollBy(0, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only the two posted rows remain, and the article sits at position 1 under its header.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("坚持的力量", text(list, 1, R.id.homeListItemMessageTxt));
        assertFalse(activity.isFinishing());
    }
}
