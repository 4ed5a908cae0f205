/*
 * Drives BBSPullRefreshLayout with a text-row adapter to check paging. A refresh goes back to page
 * 1 and replaces the data, while each load-more appends one page until the total page count. A
 * pull past the last page finishes the footer without loading. Listeners are tried both answering
 * later through a Handler and answering at once from inside the callback.
 */
package com.kevin.bbs.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BBSPullRefreshLayoutTest {

    @Test
    public void pullDownRestartsAtPageOneAndLoadMoreStopsAtTheLastPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Added to the activity so the layout is attached to a window and can run its refresh
        // animations.
        BBSPullRefreshLayout<String> layout = new BBSPullRefreshLayout<>(activity);
        activity.setContentView(layout);
        RecycleAdapter<String> adapter = new RecycleAdapter<String>(new ArrayList<>()) {
            @Override
            public View getItemView(ViewGroup parent) {
                return new TextView(parent.getContext());
            }

            @Override
            public void onbindDataView(View view, String data, int position) {
                ((TextView) view).setText(data);
            }
        };
        layout.setAdapter(adapter);
        layout.setTotalPage(3);
        // Posting the answers makes them arrive after the gesture's callback has returned, as a
        // network reply would.
        Handler answer = new Handler(Looper.getMainLooper());
        layout.setRefreshLayoutLinstener(
                refresh -> answer.post(() -> layout.addDatas(Arrays.asList("1a", "1b"))),
                more -> answer.post(() -> layout.addDatas(Arrays.asList((layout.getmCurrentPage() + 1) + "a"))));
        assertTrue(layout.getRefreshLayout().getRefreshHeader() instanceof MaterialHeader);

        layout.firstRefresh();
        idle();
        assertEquals(Arrays.asList("1a", "1b"), adapter.getDatas());
        // Three pulls with 3 total pages: the first two add pages 2 and 3, and the third adds
        // nothing.
        for (int i = 0; i < 3; i++) {
            layout.getRefreshLayout().autoLoadMore();
            idle();
        }
        assertEquals(Arrays.asList("1a", "1b", "2a", "3a"), adapter.getDatas());
        assertEquals(3, layout.getmCurrentPage());

        // Refresh replaces the three pages with page 1's data and resets the counter.
        layout.getRefreshLayout().autoRefresh();
        idle();
        assertEquals(Arrays.asList("1a", "1b"), adapter.getDatas());
        assertEquals(1, layout.getmCurrentPage());

        // listeners that answer at once see their own gesture
        layout.setTotalPage(3);
        layout.setRefreshLayoutLinstener(
                refresh -> layout.addDatas(Arrays.asList("1c")),
                more -> layout.addDatas(Arrays.asList("2c")));
        layout.getRefreshLayout().autoLoadMore();
        idle();
        // Synchronous answers are applied as load-more data and leave the layout idle rather than
        // stuck in loading.
        assertEquals(Arrays.asList("1a", "1b", "2c"), adapter.getDatas());
        assertEquals(RefreshState.None, layout.getRefreshLayout().getState());
        layout.getRefreshLayout().autoRefresh();
        idle();
        // A synchronous refresh replaces the list with its single item.
        assertEquals(Arrays.asList("1c"), adapter.getDatas());
        assertEquals(RefreshState.None, layout.getRefreshLayout().getState());

        // a one-page list: pulling up ends the footer instead of leaving it loading
        layout.setTotalPage(1);
        layout.getRefreshLayout().autoLoadMore();
        idle();
        assertEquals(RefreshState.None, layout.getRefreshLayout().getState());
        // The data stays ["1c"], so no "2c" was added.
        assertEquals(Arrays.asList("1c"), adapter.getDatas());
    }

    private static void idle() {
        // Two seconds of looper time covers the header and footer animations and any posted
        // answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
