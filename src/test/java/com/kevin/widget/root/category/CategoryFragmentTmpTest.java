/*
 * Hosts CategoryFragmentTmp alone in a plain AppCompatActivity and drives its refresh path. An
 * empty saved category list makes the pages load from the site. A failed load closes the loading
 * dialog and shows a reload tip. Repeated refreshes end in one set of four pages and tabs, and
 * showIndexFragment ignores an index past the last page.
 */
package com.kevin.widget.root.category;

import static com.kevin.widget.root.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.base.database.xml.DataXmlManager;
import com.kevin.lib.util.AppUtil;
import com.kevin.widget.root.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import site.SiteServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTmpTest {

    @Test
    public void loadsCategoryPagesOnFirstRefreshAndShowsThePageAskedFor() throws Exception {
        // a saved list without categories sends the load to the site
        DataXmlManager.getInstance(AppUtil.getContext()).saveArray(LinkBean.class, new ArrayList<>());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CategoryFragmentTmp fragment = new CategoryFragmentTmp();
        // commitNow makes getView non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewPager pager = fragment.getView().findViewById(R.id.categoryViewPager);
        TabLayout tabs = fragment.getView().findViewById(R.id.categoryListTabLayout);
        // The adapter is in place but empty until a refresh loads categories.
        assertEquals(0, pager.getAdapter().getCount());

        // the site unreachable: the loading dialog closes and the reload tip shows
        SiteServer.start().stop();
        try {
            fragment.onRefreshView();
            // The reload tip button comes from the BBS module's layout, so its id is taken from
            // that module's R class.
            waitFor(() -> fragment.getView().findViewById(com.example.duwenzhangbbs2.R.id.bizBBSReloadTipsBtn) != null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            SiteServer.start();
        }

        // refreshed again after the failure, and once more before the data arrives: one set of pages and tabs
        fragment.onRefreshView();
        // A second refresh before the first answer arrives; the counts below must still be 4, not
        // 8.
        fragment.onRefreshView();
        waitFor(() -> pager.getAdapter().getCount() > 0);
        // The real-time sleep gives background threads time to deliver the later loads' responses
        // before the looper is idled.
        Thread.sleep(500); // the later loads' answers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, tabs.getTabCount());
        assertNull(fragment.getView().findViewById(com.example.duwenzhangbbs2.R.id.bizBBSReloadTipsBtn));
        assertEquals("情感美文", ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.biz_home_category_tab_item_name)).getText().toString());

        fragment.showIndexFragment(2);
        assertEquals(2, pager.getCurrentItem());
        // Index 4 is past the last page (0 to 3), so the pager stays on 2.
        fragment.showIndexFragment(4);
        assertEquals(2, pager.getCurrentItem());
        // A refresh once the pages exist keeps the count at 4 instead of adding pages again.
        fragment.onRefreshView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, pager.getAdapter().getCount());
    }
}
