/*
 * Tests PlayVideoView on its own inside a plain Activity. It is given a page URL, and taps on the
 * card and on its flag drive playback and switch among the preview group, the second control group
 * and the slim control group. The card turns the page URL into a video path before playing, which
 * the VideoView shadow exposes, so the waits poll until playback starts. The seek bar, the
 * position timer, detaching from the window, reset during a pending load, and a new URL for a
 * recycled card are checked in that order on one instance, so each step starts from the state the
 * previous one left.
 */
package com.kevin.haokan.list.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.kevin.haokan.list.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoViewTest {

    /**
     * Polls for up to 100 rounds of 100 ms looper time and 20 ms real time, and returns without
     * failing if the condition never holds. The pending-reset check relies on this to wait out the
     * whole period, and callers that need late posts to run idle again themselves.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Reads the resource id that the ImageView's drawable was created from, so icons can be
     * compared by resource.
     */
    private static int imageRes(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapsPlayPauseSeekAndToggleTheControls() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        PlayVideoView player = new PlayVideoView(controller.get());
        controller.get().setContentView(player);
        player.setUrl("https://haokan.baidu.com/v?vid=5");
        VideoView video = player.findViewById(R.id.videoView);
        View flag = player.findViewById(R.id.play_video_view_flag_second);
        View controls = player.findViewById(R.id.play_video_control_group);
        View secondControls = player.findViewById(R.id.play_video_control_second_group);
        assertEquals(View.VISIBLE, player.findViewById(R.id.play_video_first_show_group).getVisibility());
        assertEquals(View.GONE, secondControls.getVisibility());

        // one tap: preview away, the page's video playing, the second controls shown
        player.performClick();
        // Playback starts only after the page has been resolved, so this polls rather than idling
        // once.
        idleUntil(() -> video.isPlaying());
        assertEquals("https://haokan.baidu.com/video/v5.mp4", shadowOf(video).getVideoPath());
        assertEquals(View.GONE, player.findViewById(R.id.play_video_first_show_group).getVisibility());
        assertEquals(View.VISIBLE, secondControls.getVisibility());
        assertEquals(View.GONE, controls.getVisibility());
        assertEquals(R.mipmap.biz_video_list_pause_second, imageRes(flag));

        // The flag in the second controls pauses directly and swaps its icon from pause to play.
        flag.performClick();
        assertFalse(video.isPlaying());
        assertEquals(R.mipmap.biz_video_list_play_second, imageRes(flag));
        // two taps within 300 ms play again and leave the controls as they were
        player.performClick();
        player.performClick();
        // The 400 ms idle runs past the 300 ms window, so a single-tap action that was still
        // pending would already have changed the controls before these checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(video.isPlaying());
        assertEquals(View.VISIBLE, secondControls.getVisibility());

        // dragging the bar seeks by percent; the player's timer shows the position
        shadowOf(video).setDuration(200000);
        SeekBar seekBar = player.findViewById(R.id.play_video_seekBar);
        // At a duration of 200000 ms, progress 50 seeks to 50 percent, which is 100000 ms. The
        // timer shows this as 01:40 and the total as 03:20, in minutes and seconds.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 50, true);
        assertEquals(100000, video.getCurrentPosition());
        TextView current = player.findViewById(R.id.play_video_view_current_progress);
        idleUntil(() -> "01:40".equals(current.getText().toString()));
        assertEquals("01:40", current.getText().toString());
        assertEquals("03:20", ((TextView) player.findViewById(R.id.play_video_view_second_total)).getText().toString());

        // off the window while it plays (its row scrolled away), the timer keeps ticking, and
        // back on it the card shows the position
        controller.get().setContentView(new View(controller.get()));
        // Progress 75 of 200000 ms is 150000 ms, shown as 02:30. It is set while the card is
        // detached, and the 1200 ms real sleep lets the timer tick off the window before the card
        // is reattached.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 75, true);
        Thread.sleep(1200);
        controller.get().setContentView(player);
        idleUntil(() -> "02:30".equals(current.getText().toString()));
        assertEquals("02:30", current.getText().toString());

        // another tap swaps to the slim controls, which now show the title too
        player.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, secondControls.getVisibility());
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.play_video_view_title).getVisibility());
        player.reset();
        assertFalse(video.isPlaying());

        // reset before its page comes back, the card stays on its preview
        player.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        player.reset();
        // The condition never becomes true, so this runs all its rounds, giving a late page result
        // time to arrive without starting playback.
        idleUntil(() -> video.isPlaying());
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.play_video_first_show_group).getVisibility());

        // given another video (a recycled row), the card plays that one
        player.setUrl("https://haokan.baidu.com/v?vid=6");
        // The card is reset after the new URL is set and before the tap, and the path checked
        // afterwards comes from vid 6, not vid 5.
        player.reset();
        player.performClick();
        idleUntil(() -> video.isPlaying());
        assertEquals("https://haokan.baidu.com/video/v6.mp4", shadowOf(video).getVideoPath());
        player.reset();
    }
}
