/*
 * Exercises the search screen end to end. Entering a key saves it in the search table and as a
 * history chip, and loads a results URL in a WebView. The page's HTML comes back through the
 * JavaScript bridge to fill the results list. Robolectric's WebView loads nothing, so hand plays
 * its part: it fires onPageFinished, fetches the live page over the network with Jsoup, and passes
 * it to the bridge on another thread. The tests then cover paging, pull-to-refresh, opening an
 * article through the redirect lookup, chips and clearing.
 */
package com.kevin.lz13.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.biz.roomdata.FactoryData;
import com.kevin.biz.roomdata.search.SearchDao;
import com.kevin.biz.roomdata.search.SearchData;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lz13.search.viewmodel.BizSearchViewModel;
import com.kevin.lz13.search.viewmodel.webview.InJavaScriptLocalObj;
import com.kevin.widget.root.RootActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BizSearchTest {

    /**
     * In the first-page URL only the key is encoded and the site filter is appended as plain text,
     * unlike the page-2 URL below, whose whole query is encoded.
     */
    private static final String FIRST = "https://www.sogou.com/web?query=" + Uri.encode("坚持") + " site:lz13.cn";

    @Test
    public void searchIconOpensSearchAndAKeyIsSavedAsChipAndLoaded() {
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        idle();
        ViewPager pager = root.findViewById(com.kevin.widget.root.R.id.biz_root_content);
        ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView()
                .findViewById(com.example.duwenzhangbbs2.R.id.iv_right).performClick();
        Intent intent = shadowOf(root).getNextStartedActivity();
        assertEquals(BizSearchActivity.class.getName(), intent.getComponent().getClassName());
        BizSearchActivity activity = Robolectric.buildActivity(BizSearchActivity.class, intent).setup().get();
        idle();

        // An empty key shows a prompt text.
        search(activity, "");
        assertTrue(texts(activity.getWindow().getDecorView()).contains("请输入关键字"));

        SearchDao dao = FactoryData.getInstance(activity).getSearchDao();
        // The row may already exist, so the count is checked against its old value: two searches
        // add 2.
        SearchData old = dao.getSearchData("坚持");
        search(activity, "坚持");
        search(activity, "坚持");
        assertEquals((old == null ? 0 : old.searchCount) + 2, dao.getSearchData("坚持").searchCount);
        List<String> chips = texts(activity.findViewById(R.id.biz_search_history_box_layout));
        // Repeating a key still gives a single chip, and it sits first.
        assertEquals(chips.indexOf("坚持"), chips.lastIndexOf("坚持"));
        assertEquals(0, chips.indexOf("坚持"));
        assertEquals(FIRST, shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void resultsPageFillsTheListPagesRefreshesAndOpensTheArticle() throws Exception {
        // The controller is kept so the test can drive the screen's lifecycle later.
        ActivityController<BizSearchActivity> screen = open();
        BizSearchActivity activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.biz_search_list_RecyclerView);
        search(activity, "宇宙飞船");
        // This key gives no matches, so the empty-state text shows and the list stays empty.
        hand(activity);
        idle(() -> texts(activity.getWindow().getDecorView()).contains("未搜索到相关数据"));
        assertEquals(0, list.getAdapter().getItemCount());
        // leaving the screen with no rows and coming back: each page still comes in once
        screen.pause().stop().restart().start().resume();
        idle();

        search(activity, "坚持");
        hand(activity);
        // The second key yields rows, and the list becomes visible.
        idle(() -> texts(list).contains("跑步的少年"));
        assertTrue(list.isShown());
        // the footer is on screen: the next page is asked for, and adds to the list
        assertEquals("https://www.sogou.com/web?query=" + Uri.encode("坚持") + "+site%3Alz13.cn&page=2",
                shadowOf(webView(activity)).getLastLoadedUrl());
        // Delivers page 2, whose rows are added after page 1's.
        hand(activity);
        idle(() -> texts(list).contains("读书的意义"));
        assertTrue(texts(list).containsAll(Arrays.asList("坚持的力量", "跑步的少年", "从零开始的勇气", "(2021-03-12)")));
        // Two pages of 2 rows each give 4.
        assertEquals(4, list.getAdapter().getItemCount());

        long t = SystemClock.uptimeMillis();
        // A straight downward drag at x 10 from y 50 to 500, all with one timestamp, is enough to
        // trigger the refresh, which reloads the first-page URL.
        int[][] pull = {{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_UP, 500}};
        for (int[] e : pull) list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        assertEquals(FIRST, shadowOf(webView(activity)).getLastLoadedUrl());
        hand(activity);
        idle(() -> !texts(list).contains("读书的意义"));
        // Refresh replaces the list with page 1's 2 rows instead of appending.
        assertEquals(2, list.getAdapter().getItemCount());

        // the redirect page is looked up, then the article screen opened (its route comes with BizDetailActivity)
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The redirect lookup runs off the main thread, so this polls until an activity start is
        // recorded.
        idle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.kevin.lz13.detail.BizDetailActivity", detail.getComponent().getClassName());
        LinkBean bean = (LinkBean) detail.getSerializableExtra("/Detail/ARG1");
        assertEquals("http://www.lz13.cn/lizhi/1.html", bean.getLink());
        assertEquals("坚持的力量", bean.getTitle());

        // a lookup that lands on a page without the redirect script (here the article itself) gives
        // no address and throws nothing on the io thread (on a device that ends the app); the next
        // lookup still gives one
        BizSearchViewModel model = new ViewModelProvider(activity).get(BizSearchViewModel.class);
        // A thread-safe list collects both the delivered addresses and any uncaught exception from
        // the io thread. The final equality then shows that the first lookup neither delivered
        // anything nor threw.
        List<Object> got = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler crashReport = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> got.add(e));
        try {
            model.souGouUrl2Lz13Url("http://www.lz13.cn/lizhi/1.html", got::add);
            model.souGouUrl2Lz13Url("https://www.sogou.com/link?url=2", got::add);
            idle(() -> got.contains("http://www.lz13.cn/lizhi/2.html"));
        } finally {
            // The default handler is restored even if the wait fails, so other tests are
            // unaffected.
            Thread.setDefaultUncaughtExceptionHandler(crashReport);
        }
        assertEquals(List.of("http://www.lz13.cn/lizhi/2.html"), got);
    }

    @Test
    public void chipSearchesItsKeyAndClearingEmptiesListAndChips() throws Exception {
        BizSearchActivity activity = open().get();
        search(activity, "读书");
        hand(activity);
        RecyclerView list = activity.findViewById(R.id.biz_search_list_RecyclerView);
        idle(() -> texts(list).contains("读书的意义"));

        // The clear image empties the results list and brings the history chips back into view.
        activity.findViewById(R.id.bizSearchClearImg).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        ViewGroup chips = activity.findViewById(R.id.biz_search_history_box_layout);
        assertTrue(chips.isShown());

        // Clicks the chip whose text is the key searched above.
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.biz_search_layout_item_txt);
            if (chip.getText().toString().equals("读书")) chip.performClick();
        }
        idle();
        // A chip runs a new search with its key, using the same first-page URL form.
        assertEquals("https://www.sogou.com/web?query=" + Uri.encode("读书") + " site:lz13.cn",
                shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("读书", ((EditText) activity.findViewById(R.id.bizSearchEdit)).getText().toString());

        // Clearing history removes every chip and every row of the search table.
        activity.findViewById(R.id.biz_search_layout_clear).performClick();
        assertEquals(0, chips.getChildCount());
        assertTrue(FactoryData.getInstance(activity).getSearchDao().getAllSearch().isEmpty());
    }

    /**
     * Navigates the route from the application context, then builds the recorded intent's activity
     * and returns its controller.
     */
    private static ActivityController<BizSearchActivity> open() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/search/path").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<BizSearchActivity> screen = Robolectric.buildActivity(BizSearchActivity.class, intent).setup();
        idle();
        return screen;
    }

    private static void search(BizSearchActivity activity, String key) {
        EditText edit = activity.findViewById(R.id.bizSearchEdit);
        edit.setText(key);
        // Fires the keyboard's search action, the same path a user's search key takes.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static WebView webView(BizSearchActivity activity) {
        return activity.findViewById(R.id.biz_search_webview);
    }

    /** The WebView's part: the page for the URL it was given ends loading, its script hands the page to the bridge. */
    private static void hand(BizSearchActivity activity) throws Exception {
        WebView webView = webView(activity);
        String url = shadowOf(webView).getLastLoadedUrl();
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        // onPageFinished makes the screen load a javascript: URL that calls getSource on java_obj;
        // its presence shows the hand-off was asked for.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:window.java_obj.getSource("));
        // The page is fetched over the network, so this helper needs network access.
        String html = "<body>" + Jsoup.connect(url).get().selectFirst("html").html() + "</body>";
        InJavaScriptLocalObj bridge = (InJavaScriptLocalObj) shadowOf(webView).getJavascriptInterface("java_obj");
        // Bridge methods are called on a WebView background thread, so getSource is called off the
        // main thread here too. join and idle then let the posted results reach the UI.
        Thread thread = new Thread(() -> bridge.getSource(html));
        thread.start();
        thread.join();
        idle();
    }

    /**
     * Gathers the text of shown TextViews depth first, in child order, so hidden views do not
     * count.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void idle() {
        // Advances the main looper by 100 ms of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void idle(BooleanSupplier done) {
        // Up to 100 rounds of 100 ms looper time plus 20 ms real sleep. Unlike waitFor, it does
        // not fail on timeout, so the assertions that follow catch a condition that never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
