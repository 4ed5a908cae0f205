/*
 * Exercises BizHaoKanCategoryListActivity under Robolectric. A category bean is first filled by
 * HaoKanCategoryRepository and passed in the intent as the category tab would pass it. The test
 * then checks the analytics event, row content, paging at the list's end, pull-to-refresh, and
 * playback of a tapped card. A second, smaller category checks that a list ending on its first
 * page shows the no-more footer. The helpers alternate fake looper time with real sleeps so
 * background loads can post their results, and they read the analytics database directly to see
 * recorded events.
 */
package com.kevin.haokan.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.kevin.haokan.category.model.bean.HaoKanCategoryBean;
import com.kevin.haokan.category.model.repository.HaoKanCategoryRepository;
import com.kevin.haokan.list.widget.PlayVideoView;
import com.kevin.widget.ptlrecyclerview.autoload.AutoLoadRecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BizHaoKanCategoryListActivityTest {

    /**
     * Polls for up to 100 rounds, each 100 ms of looper time plus 20 ms of real time, then always
     * idles another 500 ms so work posted right after the condition turns true also runs. It never
     * fails on its own, so each caller asserts afterwards.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Looks for a row with the given event id in the __et table. Any RuntimeException, such as the
     * database not existing yet, counts as not recorded, which lets the check be polled before the
     * first event is written.
     */
    public static boolean eventRecorded(String id) {
        // the analytics SDK keeps its events in ua.db until it sends them
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("ua.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT 1 FROM __et WHERE __e = ?", new String[] {id})) {
            return c.moveToFirst();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Synthesizes one downward drag at x 100, from y 10 through 50 to 400, with timestamps 0 to
     * 20. The list reads this as a pull to refresh when it sits at the top.
     */
    private static void pull(AutoLoadRecyclerView list) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 15, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    @Test
    public void pagesVideosRefreshesAndGivesThePlayerTheVideoUrl() throws Exception {
        // what the category tab hands over: the category with page 1 of its videos.
        HaoKanCategoryBean category = new HaoKanCategoryBean();
        category.setSearchKey("搞笑");
        // No callback is given; the wait below polls the bean's own array source until page one
        // has arrived.
        HaoKanCategoryRepository.loadCategroyImageUrl(category, null);
        idleUntil(() -> !category.getArraySource().isEmpty());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizHaoKanCategoryListActivity.class)
                .putExtra("/HaoKan/ARG1", category);
        ActivityController<BizHaoKanCategoryListActivity> controller =
                Robolectric.buildActivity(BizHaoKanCategoryListActivity.class, intent).setup();
        idleUntil(() -> eventRecorded("VIDEO_LIST_CATEGROY"));
        assertTrue(eventRecorded("VIDEO_LIST_CATEGROY"));
        AutoLoadRecyclerView list = controller.get().findViewById(R.id.biz_category_list_RecyclerView);
        // Page one holds ten videos, and the first video's card is at adapter position 1, as the
        // reads below show.
        assertEquals(10, list.getAdapter().getItemCount());
        PlayVideoView first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.biz_haokan_category_list_fragment_video);
        assertEquals("搞笑精选第1期(4.7万次播放)", ((TextView) first.findViewById(R.id.play_video_view_title)).getText().toString());
        assertEquals("02:13", ((TextView) first.findViewById(R.id.play_video_view_total)).getText().toString());
        // the cover replaces the placeholder
        ImageView cover = first.findViewById(R.id.play_video_view_pre_img);
        idleUntil(() -> shadowOf(cover.getDrawable()).getCreatedFromResId() != R.drawable.ic_tmp_background);
        assertNotEquals(R.drawable.ic_tmp_background, shadowOf(cover.getDrawable()).getCreatedFromResId());

        // the end of the list loads page 2 (has_more 0), and after that nothing more
        list.scrollToPosition(11);
        // Scrolling to 11 goes past the tenth video and triggers the next load; a count of 12
        // means page two added two videos.
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
        // Once has_more is 0, scrolling further must not load again. The count stays 12, and
        // position 13, after the twelve videos, is the footer whose second child holds the no-more
        // text.
        list.scrollToPosition(13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(12, list.getAdapter().getItemCount());
        TextView footer = (TextView) ((ViewGroup) list.findViewHolderForAdapterPosition(13).itemView).getChildAt(1);
        assertEquals("没有更多了", footer.getText().toString());
        assertEquals(View.VISIBLE, footer.getVisibility());

        // The list goes back to the top first so that the drag in pull starts a refresh rather
        // than a scroll. The refresh replaces both pages with page one, so the count falls from 12
        // to 10.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        pull(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(10, list.getAdapter().getItemCount());

        first = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.biz_haokan_category_list_fragment_video);
        VideoView video = first.findViewById(R.id.videoView);
        // A tap on the card turns its page URL into the mp4 path given to VideoView. The
        // controller is paused before the second activity is built.
        first.performClick();
        idleUntil(() -> shadowOf(video).getVideoPath() != null);
        assertEquals("https://haokan.baidu.com/video/v1.mp4", shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        controller.pause();

        // a category of fewer than ten videos: its next page comes back empty, and the list ends
        HaoKanCategoryBean few = new HaoKanCategoryBean();
        few.setSearchKey("搞笑精选第2期");
        HaoKanCategoryRepository.loadCategroyImageUrl(few, null);
        idleUntil(() -> !few.getArraySource().isEmpty());
        AutoLoadRecyclerView fewList = Robolectric.buildActivity(BizHaoKanCategoryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BizHaoKanCategoryListActivity.class).putExtra("/HaoKan/ARG1", few))
                .setup().get().findViewById(R.id.biz_category_list_RecyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // With one video the footer sits at position 2. The check waits until the footer is bound
        // and its second child is visible, and a count still at 1 shows that the empty next page
        // added nothing.
        fewList.scrollToPosition(2);
        BooleanSupplier noMore = () -> fewList.findViewHolderForAdapterPosition(2) != null
                && ((ViewGroup) fewList.findViewHolderForAdapterPosition(2).itemView).getChildAt(1).getVisibility() == View.VISIBLE;
        idleUntil(noMore);
        assertTrue(noMore.getAsBoolean());
        assertEquals(1, fewList.getAdapter().getItemCount());
    }
}
