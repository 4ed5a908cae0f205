/*
 * Drives the history and favourites screens end to end through ARouter routes. Reading articles in
 * the detail screen fills the history list, and the detail screen's right button adds a favourite;
 * both list screens stay open and reload from the database behind FactoryData. The second test
 * checks that removing each screen's list fragment leaves no observers on the activity's
 * ViewModel. Helpers start a route from an activity, rebuild the started activity under
 * Robolectric, and poll the main looper until a condition holds.
 */
package com.kevin.lz13.mine.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.biz.roomdata.FactoryData;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.util.AppUtil;
import com.kevin.lib.widget.dialog.widget.PSSampleDialog;
import com.kevin.lz13.mine.R;
import com.kevin.lz13.mine.collect.BizCollectActivity;
import com.kevin.lz13.mine.collect.viewmodel.BizCollectViewModel;
import com.kevin.lz13.mine.history.viewmodel.BizHistoryViewModel;
import com.kevin.widget.root.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BizHistoryActivityTest {
    /**
     * The article links are built on this base, and the detail screen is later expected to hand
     * the same form back.
     */
    private static final String WWW = "http://www.lz13.cn/";

    @Test
    public void readArticlesListNewestFirstRowOpensClearEmptiesAndFavouritesListOne() throws Exception {
        // Both tables are emptied first so the lists start empty and the empty-state layouts
        // asserted next are visible.
        FactoryData db = FactoryData.getInstance(AppUtil.getContext());
        db.getHistoryDao().deleteAllData();
        db.getCollectDao().deleteAllData();
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        // Both list screens are opened before any article is read, so they are live when the
        // change events arrive.
        Activity history = open(root, ARouter.getInstance().build("/mine/history/path"));
        Activity collect = open(root, ARouter.getInstance().build("/mine/collect/path"));
        assertEquals(View.VISIBLE, history.findViewById(R.id.biz_history_list_state_layout).getVisibility());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.biz_collect_list_state_layout).getVisibility());

        // both screens stay open: their lists reload on EventHistoryBean / EventCollectBean
        read(root, WWW + "lizhi/1.html", "坚持的力量");
        Activity second = read(root, WWW + "lizhi/2.html", "跑步的少年");
        // The detail screen's right button favourites only the second article.
        second.findViewById(com.kevin.lz13.detail.R.id.btn_right).performClick();
        RecyclerView histories = history.findViewById(R.id.biz_history_listview);
        RecyclerView collects = collect.findViewById(R.id.biz_collect_listview);
        // Rows arrive asynchronously, so this polls until two history rows and one favourite row
        // are laid out.
        waitFor(() -> histories.getChildCount() == 2 && collects.getChildCount() == 1);
        // History is newest first: the second article read is row 0.
        assertEquals("跑步的少年", title(histories, 0));
        assertEquals("坚持的力量", title(histories, 1));
        assertEquals("跑步的少年", title(collects, 0));
        assertEquals(View.GONE, history.findViewById(R.id.biz_history_list_state_layout).getVisibility());

        // Row 1 is the older article; clicking it starts the detail screen with that LinkBean
        // under the /Detail/ARG1 extra.
        histories.getChildAt(1).performClick();
        LinkBean opened = (LinkBean) shadowOf(history).getNextStartedActivity().getSerializableExtra("/Detail/ARG1");
        assertEquals(WWW + "lizhi/1.html", opened.getLink());

        // With rows present, the clear button shows a PSSampleDialog asking for confirmation.
        history.findViewById(R.id.iv_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PSSampleDialog && dialog.isShowing());
        assertEquals(1, find(dialog.getWindow().getDecorView(), "是否清空浏览数据!!!").size());
        find(dialog.getWindow().getDecorView(), "确定").get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming removes every history row and swaps the list for the empty state, while the
        // favourite is kept.
        assertTrue(db.getHistoryDao().getAllHistory().isEmpty());
        assertEquals(View.VISIBLE, history.findViewById(R.id.biz_history_list_state_layout).getVisibility());
        assertEquals(View.GONE, histories.getVisibility());
        assertEquals(1, db.getCollectDao().getAllCollect().size());

        // A second tap on an empty history puts a notice text into the activity's own window
        // instead.
        history.findViewById(R.id.iv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, find(history.getWindow().getDecorView(), "暂无浏览数据可被清除").size());
    }

    @Test
    public void listRemovedFromItsScreenNoLongerObservesTheScreensViewModel() {
        FragmentActivity collect = Robolectric.buildActivity(BizCollectActivity.class).setup().get();
        FragmentActivity history = Robolectric.buildActivity(BizHistoryActivity.class).setup().get();
        remove(collect, R.id.biz_collect_activity_fragment);
        remove(history, R.id.biz_history_activity_fragment);
        // ViewModels scoped to the activity outlive the removed fragments, so any observer a
        // fragment left behind would still be registered here.
        BizCollectViewModel collects = new ViewModelProvider(collect).get(BizCollectViewModel.class);
        BizHistoryViewModel histories = new ViewModelProvider(history).get(BizHistoryViewModel.class);
        assertFalse(collects.getArraySourceLiveData().hasObservers() || collects.getStateLiveData().hasObservers());
        assertFalse(histories.getArraySourceLiveData().hasObservers() || histories.getStateLiveData().hasObservers());
    }

    private static void remove(FragmentActivity a, int id) {
        FragmentManager fragments = a.getSupportFragmentManager();
        // commitNow removes the fragment at once, so its lifecycle has ended before the check.
        fragments.beginTransaction().remove(fragments.findFragmentById(id)).commitNow();
    }

    /**
     * Opens the detail route for one article and waits until the character count text is filled,
     * which is taken as the article having loaded.
     */
    private static Activity read(Activity from, String link, String title) throws Exception {
        Activity a = open(from, ARouter.getInstance().build("/Detail/activity/path")
                .withSerializable("/Detail/ARG1", new LinkBean(link, title)));
        waitFor(() -> ((TextView) a.findViewById(com.kevin.lz13.detail.R.id.countCharTxt)).length() > 0);
        return a;
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Activity from, Postcard route) throws Exception {
        route.navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The target class is resolved from the intent's component name, hence the unchecked cast.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.biz_mine_list_item_title_txt)).getText().toString();
    }

    /**
     * Collects views under root whose text matches, using the framework's text search.
     */
    private static ArrayList<View> find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /**
     * Up to 100 rounds, each advancing the main looper by 100 ms and sleeping 20 ms so background
     * threads can finish. That is about 2 s of real time and 10 s of looper time before the
     * assertion fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 100 && !ok; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }
}
