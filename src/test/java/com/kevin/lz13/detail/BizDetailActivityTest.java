/*
 * Tests BizDetailActivity against pages served by SiteServer. It covers opening an article from
 * the home list, the collect toggle with its offline copy, sharing as an image or as text, the
 * category title and reward button, tracking through TrackAspect, and the reload view after a
 * failed load. The Events subscriber captures EventBus history and collect events, and the Room
 * DAOs are read to confirm what was stored. Tests that stop the server rely on tearDown starting
 * it again. The open, waitFor and idle helpers at the end advance the main looper in 100 ms steps
 * with short real sleeps so background loads can post back.
 */
package com.kevin.lz13.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kevin.aspectj.track.AspectjTrack;
import com.kevin.aspectj.track.TrackAspect;
import com.kevin.bbs.eventbus.bean.EventCollectBean;
import com.kevin.bbs.eventbus.bean.EventHistoryBean;
import com.kevin.biz.category.CategoryListActivity;
import com.kevin.biz.roomdata.FactoryData;
import com.kevin.biz.roomdata.history.HistoryData;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.util.AppUtil;
import com.kevin.widget.root.RootActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class BizDetailActivityTest {
    /**
     * Base of every article link; the tests build links by appending a path, for example WWW +
     * lizhi/1.html.
     */
    private static final String WWW = "http://www.lz13.cn/";

    /**
     * Turns each history or collect event into a string of kind, insert flag and link, so a test
     * can wait for an exact string with contains. The list is copy-on-write so the test thread can
     * read it while events are added.
     */
    public static class Events {
        final List<Object> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(EventHistoryBean e) {
            got.add("history " + e.isInsertOrDelete() + " " + e.getHistoryData().link);
        }

        @Subscribe
        public void on(EventCollectBean e) {
            got.add("collect " + e.isInsertOrDelete() + " " + e.getCollectData().link);
        }
    }

    private final Events events = new Events();

    /**
     * Unregisters the shared subscriber and starts SiteServer again, so a test that stopped the
     * server leaves it running for the next one.
     */
    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(events);
        SiteServer.start();
    }

    @Test
    public void homeItemOpensArticleWithCountRecommendsAndHistory() throws Exception {
        EventBus.getDefault().register(events);
        RootActivity root = Robolectric.buildActivity(RootActivity.class).setup().get();
        RecyclerView home = root.findViewById(com.kevin.widget.root.R.id.biz_home_recycler_linear);
        View[] row = new View[1];
        // The one-element array lets the lambda hand back the row it found, while waitFor polls
        // until the home list shows the article's row.
        waitFor(() -> (row[0] = rowWithText(home, "坚持的力量")) != null);
        row[0].performClick();
        Intent intent = shadowOf(root).getNextStartedActivity();
        assertEquals(BizDetailActivity.class.getName(), intent.getComponent().getClassName());

        BizDetailActivity a = Robolectric.buildActivity(BizDetailActivity.class, intent).setup().get();
        // The character count line is used as the signal that the article has loaded.
        waitFor(() -> text(a, R.id.countCharTxt).length() > 0);
        assertEquals("励志故事", text(a, R.id.tv_title));
        String content = text(a, R.id.biz_detail_content_txt);
        assertTrue(content, content.startsWith("坚持的力量") && content.contains("山脚下住着一位老石匠")
                && content.endsWith("依然愿意举起手中的锤子。"));
        assertEquals("全文完 共182字", text(a, R.id.countCharTxt));
        // content kept as HTML keeps its markup's styles after the bold title
        TextView contentView = a.findViewById(R.id.biz_detail_content_txt);
        contentView.setText("{\"title\":\"坚持的力量\",\"content\":\"<b>山脚下</b>住着一位老石匠\",\"showHtml\":true}");
        Spanned html = (Spanned) contentView.getText();
        assertEquals(2, html.getSpans(0, html.length(), StyleSpan.class).length);

        RecyclerView recommends = a.findViewById(R.id.detailRecommendListView);
        // The recommend list has four rows. Clicking the row titled 跑步的少年 starts another detail
        // screen whose LinkBean under /Detail/ARG1 points at lizhi/2.html.
        assertEquals(4, recommends.getAdapter().getItemCount());
        View first = rowWithText(recommends, "跑步的少年");
        first.performClick();
        LinkBean next = (LinkBean) shadowOf(a).getNextStartedActivity().getSerializableExtra("/Detail/ARG1");
        assertEquals(WWW + "lizhi/2.html", next.getLink());

        String link = WWW + "lizhi/1.html";
        // The history insert event is awaited before the DAO row is read, and the row keeps the
        // title and category from the loaded page.
        waitFor(() -> events.got.contains("history true " + link));
        HistoryData history = FactoryData.getInstance(AppUtil.getContext()).getHistoryDao().getHistoryData(link);
        assertEquals("坚持的力量", history.title);
        assertEquals("励志故事", history.category);
    }

    @Test
    public void favouriteTogglesRowIconAndShowsStoredCopyOffline() throws Exception {
        EventBus.getDefault().register(events);
        String link = WWW + "rensheng/6.html";
        BizDetailActivity a = openLoaded(link, "慢下来的生活");
        ImageView button = a.findViewById(R.id.btn_right);

        button.performClick();
        waitFor(() -> events.got.contains("collect true " + link));
        assertNotNull(FactoryData.getInstance(AppUtil.getContext()).getCollectDao().getCollectData(link));
        assertEquals(R.mipmap.collect_selected, shadowOf(button.getDrawable()).getCreatedFromResId());

        button.performClick();
        waitFor(() -> events.got.contains("collect false " + link));
        assertNull(FactoryData.getInstance(AppUtil.getContext()).getCollectDao().getCollectData(link));
        assertEquals(R.mipmap.collect_normal, shadowOf(button.getDrawable()).getCreatedFromResId());

        button.performClick();
        // The first collect true comes before collect false, so this waits for a collect true
        // posted after it, which is the third click's.
        waitFor(() -> events.got.lastIndexOf("collect true " + link) > events.got.indexOf("collect false " + link));
        // start().stop() leaves the server down, so the text found below comes from the copy
        // stored when the article was collected. idle(1000) gives it ten 100 ms rounds.
        SiteServer.start().stop();
        BizDetailActivity offline = open(link, "慢下来的生活");
        idle(1000);
        assertTrue(text(offline, R.id.biz_detail_content_txt).contains("偶尔停下脚步"));
        assertEquals(R.mipmap.collect_selected,
                shadowOf(((ImageView) offline.findViewById(R.id.btn_right)).getDrawable()).getCreatedFromResId());
        // No reload button appears when the stored copy is shown.
        assertNull(offline.findViewById(com.example.duwenzhangbbs2.R.id.bizBBSReloadTipsBtn));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // MediaStore.insertImage decodes the file
    public void shareSendsImageForShortTextAndTextForLong() throws Exception {
        String link = WWW + "qinggan/11.html";
        BizDetailActivity a = openLoaded(link, "母亲的手");
        // For the short article, sharing produces an image passed through the fileProvider
        // authority and broadcasts a media scan with a file URI. The chooser is polled because it
        // appears only after some looper time.
        a.findViewById(R.id.iv_right).performClick();
        Intent[] chooser = new Intent[1];
        waitFor(() -> (chooser[0] = shadowOf(a).getNextStartedActivity()) != null);
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        assertEquals("image/*", send.getType());
        assertEquals("com.kevin.lz13.fileProvider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        Intent scan = shadowOf(a).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        assertEquals("file", scan.getData().getScheme()); // the media scanner takes file paths only

        ((TextView) a.findViewById(R.id.biz_detail_content_txt)).setText("字".repeat(8000));
        // With 8000 characters the text path is taken: the message is the first 120 characters, an
        // ellipsis, two CRLFs and the link. The chooser is read right after the click, with no
        // wait.
        a.findViewById(R.id.iv_right).performClick();
        send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("字".repeat(120) + "…\r\n\r\n" + link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void titleOpensCategoryListAndRewardStaysUnpaid() throws Exception {
        BizDetailActivity a = openLoaded(WWW + "qinggan/12.html", "老街的灯");
        // The title opens the category list with a LinkBean for the category's folder, qinggan/,
        // and the category name.
        a.findViewById(R.id.tv_title).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), intent.getComponent().getClassName());
        LinkBean category = (LinkBean) intent.getSerializableExtra("/Category/ARG1");
        assertEquals(WWW + "qinggan/", category.getLink());
        assertEquals("情感美文", category.getTitle());

        // The reward button ends in a toast saying that payment is unavailable.
        a.findViewById(R.id.biz_detail_reward_btn).performClick();
        assertEquals("支付不可用，未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackedEventsReachTrackAspectAndUmeng() throws Throwable {
        String link = WWW + "rensheng/7.html";
        List<String> seen = tracked(() -> {
            BizDetailActivity a = openLoaded(link, "读书的意义");
            a.findViewById(R.id.btn_right).performClick();
            ((TextView) a.findViewById(R.id.biz_detail_content_txt)).setText("字".repeat(8000));
            a.findViewById(R.id.iv_right).performClick();
            // Waiting for the stored collect row keeps the steps running until the collect work
            // has finished, before the real aspect is put back.
            waitFor(() -> FactoryData.getInstance(AppUtil.getContext()).getCollectDao().getCollectData(link) != null);
        });
        // Each of the three actions reports one event whose first argument joins category, title
        // and link with |, in the order open, collect, share.
        String text = " 人生感悟 | 读书的意义 | " + link;
        assertEquals(List.of("DETAILE_ACTIVITY" + text, "COLLECTED" + text, "SHARED" + text), seen);

        // the around advice hands back what a tracked method returns
        ProceedingJoinPoint returning = new AroundClosure(new Object[]{Factory.makeJP(null, null, null)}) {
            @Override
            public Object run(Object[] state) {
                return text;
            }
        }.linkClosureAndJoinPoint(69648);
        // proceed on this join point calls run, so the advice must return run's result, text,
        // unchanged.
        assertEquals(text, TrackAspect.aspectOf().onAroundProcess(returning));
    }

    /** Runs the steps with a TrackAspect that also notes "id key0" for each event it reports. */
    public static List<String> tracked(ThrowingRunnable steps) throws Throwable {
        List<String> seen = new CopyOnWriteArrayList<>();
        TrackAspect real = TrackAspect.aspectOf();
        // aspectOf returns the instance in ajc$perSingletonInstance, so replacing that field
        // routes every advised call through this subclass. onAfter calls super first so the real
        // reporting still happens, then notes the annotation id and the first argument.
        TrackAspect.ajc$perSingletonInstance = new TrackAspect() {
            @Override
            public void onAfter(JoinPoint point) {
                super.onAfter(point);
                AspectjTrack track = ((MethodSignature) point.getSignature()).getMethod().getAnnotation(AspectjTrack.class);
                seen.add(track.id() + " " + point.getArgs()[0]);
            }
        };
        try {
            steps.run();
        } finally {
            // Restored in finally so that later tests get the real aspect even when the steps
            // throw.
            TrackAspect.ajc$perSingletonInstance = real;
        }
        return seen;
    }

    @Test
    public void failedLoadShowsReloadViewWhoseButtonLoadsAgain() throws Exception {
        // With the server stopped, the first load fails and the reload view appears. Starting the
        // server again before the click lets the retry succeed and remove the reload view.
        SiteServer.start().stop();
        BizDetailActivity a = open(WWW + "lizhi/3.html", "一粒种子的旅行");
        int reload = com.example.duwenzhangbbs2.R.id.bizBBSReloadTipsBtn;
        waitFor(() -> a.findViewById(reload) != null);
        SiteServer.start();
        a.findViewById(reload).performClick();
        waitFor(() -> a.findViewById(reload) == null);
        assertTrue(text(a, R.id.biz_detail_content_txt).startsWith("一粒种子的旅行"));

        // a page that is no article (here the site's main page) fails the same way
        BizDetailActivity notArticle = open(WWW, "励志一生");
        waitFor(() -> notArticle.findViewById(reload) != null);
    }

    /**
     * Builds the activity with the LinkBean under /Detail/ARG1, as a list row would, and returns
     * without waiting for the load.
     */
    private static BizDetailActivity open(String link, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BizDetailActivity.class)
                .putExtra("/Detail/ARG1", new LinkBean(link, title));
        return Robolectric.buildActivity(BizDetailActivity.class, intent).setup().get();
    }

    /**
     * Waits on the count line, so callers get an article that is already shown.
     */
    private static BizDetailActivity openLoaded(String link, String title) throws InterruptedException {
        BizDetailActivity a = open(link, title);
        waitFor(() -> text(a, R.id.countCharTxt).length() > 0);
        return a;
    }

    private static String text(BizDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches only the rows the list currently has as children and returns the row view itself
     * rather than the matching text view, or null when no laid-out row has the text.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Runs ceil(millis / 100) rounds of 100 ms looper time, each with a 20 ms real sleep:
     * idle(1000) is ten rounds and idle(150) is two.
     */
    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Checks the condition after each 100 ms round, for up to 100 rounds, and fails the test
     * through assertTrue if it never holds. It never checks before the first round.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 100 && !ok; i++) {
            idle(100);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }
}
