/*
 * Runs CategoryListActivity against the local test site. It checks the title bar and row contents,
 * that a row opens the article detail and its bracketed category opens another category list, and
 * that taps within 800 ms of each other open only once. It also checks that a recycled row rebinds
 * correctly and that a pause and resume before the first page does not duplicate rows. The
 * remaining cases are an untitled empty list without a category, tracking of the opening, and a
 * reload view after a failed load that reloads once the site is reachable again.
 */
package com.kevin.biz.category;

import static com.kevin.widget.root.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kevin.biz.category.viewmodel.repository.CategoryBean;
import com.kevin.haokan.list.BizHaoKanCategoryListActivityTest;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lz13.detail.BizDetailActivityTest;
import com.kevin.widget.biz_category.R;
import com.kevin.widget.ptlrecyclerview.simpleadapter.ViewHolder;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

    /**
     * The extra key "/Category/ARG1" carries the list's link and its title.
     */
    private static CategoryListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("/Category/ARG1", new LinkBean("http://www.lz13.cn/new/", "最新文章"));
        return Robolectric.buildActivity(CategoryListActivity.class, intent).setup().get();
    }

    @Test
    public void listShowsTitledRowsThatOpenArticleAndCategory() throws Exception {
        CategoryListActivity activity = open();
        // The title view's id comes from the app module's R, not this module's.
        assertEquals("最新文章", ((TextView) activity.findViewById(com.example.duwenzhangbbs2.R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.biz_category_list_RecyclerView);
        // Rows load asynchronously; waitFor is shared with HomeFragmentTest.
        waitFor(() -> list.getChildCount() > 3);
        // rows of the newest list carry no summary: "[category]" then the title
        View row = list.getChildAt(1);
        // The view with id biz_category_list_item_title_txt holds the bracketed category, and the
        // one with biz_category_list_item_categroy_txt holds the article title.
        TextView category = row.findViewById(R.id.biz_category_list_item_title_txt);
        assertEquals("[励志故事]", category.getText().toString());
        assertEquals("坚持的力量", ((TextView) row.findViewById(R.id.biz_category_list_item_categroy_txt)).getText().toString());

        row.performClick();
        row.performClick();
        // Only the first of the two taps started an activity.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.kevin.lz13.detail.BizDetailActivity", detail.getComponent().getClassName());
        // The detail screen receives the row's article link under "/Detail/ARG1".
        assertEquals("http://www.lz13.cn/lizhi/1.html", ((LinkBean) detail.getSerializableExtra("/Detail/ARG1")).getLink());
        // the second tap fell within the row's 800 ms click limit
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Tapping the category text opens a new category list for that category, not the article.
        category.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), next.getComponent().getClassName());
        LinkBean categoryLink = (LinkBean) next.getSerializableExtra("/Category/ARG1");
        assertEquals("励志故事", categoryLink.getTitle());
        // The category link and its unbracketed title are passed on to the new list.
        assertEquals("http://www.lz13.cn/lizhi/", categoryLink.getLink());
        // Waits out the 800 ms limit so the next tap is accepted again.
        Thread.sleep(800);
        row.performClick();
        assertEquals("com.kevin.lz13.detail.BizDetailActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // recycled in a list that mixes both kinds: the row takes an item with a summary, then its own again
        ViewHolder holder = (ViewHolder) list.getChildViewHolder(row);
        CategoryItemAdapter adapter = (CategoryItemAdapter) list.getAdapter();
        CategoryBean.CategoryItem summed = new CategoryBean.CategoryItem();
        summed.setTitle("跑步的少年");
        summed.setLink("http://www.lz13.cn/lizhi/2.html");
        summed.setMessage("他小时候体弱多病，医生建议他多运动。");
        // Binds an item with a summary directly into the live row's holder.
        adapter.onBindViewHolder(holder, summed);
        assertEquals(View.VISIBLE, row.findViewById(R.id.biz_category_list_item_message_txt).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // a tap on its title opens this item, once the 800 ms click limit has passed
        Thread.sleep(800);
        // The tap goes through the row's touch dispatch at the title view's centre, so real
        // hit-testing picks the child's click handler.
        float x = category.getLeft() + category.getWidth() / 2f, y = category.getTop() + category.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP 50 ms after DOWN at the same point counts as a click.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.kevin.lz13.detail.BizDetailActivity", detail.getComponent().getClassName());
        // The link is the summed item's, so the rebound row's click uses the new data.
        assertEquals("http://www.lz13.cn/lizhi/2.html", ((LinkBean) detail.getSerializableExtra("/Detail/ARG1")).getLink());
        // Rebinding position 0 through the adapter's position bind leaves the title view visible
        // again.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.biz_category_list_item_categroy_txt).getVisibility());
    }

    @Test
    public void resumedBeforeItsFirstPageListsEachRowOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("/Category/ARG1", new LinkBean("http://www.lz13.cn/lizhi/", "励志故事"));
        // setup runs the activity to resumed, which starts the first page load.
        ActivityController<CategoryListActivity> controller = Robolectric.buildActivity(CategoryListActivity.class, intent).setup();
        // back to the screen before the first page is shown
        controller.pause().resume();
        CategoryListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.biz_category_list_RecyclerView);
        // 3 rows a page: the first page, then the footer loads the second and last one
        waitFor(() -> list.getAdapter().getItemCount() >= 5);
        // Extra looper time lets any duplicate load triggered by the resume finish before
        // counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Exactly 5; a second load from the resume would raise the count.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void openedWithoutACategoryShowsAnUntitledEmptyList() {
        CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)).setup().get();
        // With no LinkBean extra there is nothing to load; one second is given for any load
        // attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", ((TextView) activity.findViewById(com.example.duwenzhangbbs2.R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.biz_category_list_RecyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void openingAListRecordsItsTitleAndLink() throws Throwable {
        // tracked runs open and returns the tracking texts recorded meanwhile.
        List<String> seen = BizDetailActivityTest.tracked(CategoryListActivityTest::open);
        // the activity and its fragment each report the opening
        String text = "CATEGROY_ACTIVITY 最新文章 | http://www.lz13.cn/new/";
        assertEquals(List.of(text, text), seen);
        // Also waits until the tracking event itself is recorded.
        waitFor(() -> BizHaoKanCategoryListActivityTest.eventRecorded("CATEGROY_ACTIVITY"));
    }

    @Test
    public void failedLoadShowsReloadViewThatLoadsAgainOnceTheSiteIsBack() throws Exception {
        SiteServer site = SiteServer.start();
        // Starting then stopping the site makes the first load fail.
        site.stop();
        CategoryListActivity activity;
        try {
            activity = open();
            waitFor(() -> activity.findViewById(R.id.bizBBSReloadTipsBtn) != null);
        } finally {
            // Restarted in finally, so later tests find the site up even if the wait fails.
            SiteServer.start();
        }
        // The reload button only exists after the failure, so the click goes to the view found
        // earlier.
        activity.findViewById(R.id.bizBBSReloadTipsBtn).performClick();
        RecyclerView list = activity.findViewById(R.id.biz_category_list_RecyclerView);
        // Success needs both rows and the reload view gone.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && activity.findViewById(R.id.bizBBSReloadTipsBtn) == null);
        assertNotNull(list.getAdapter());
    }
}
