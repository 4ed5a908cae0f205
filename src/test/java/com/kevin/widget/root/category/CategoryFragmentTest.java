/*
 * Exercises the category page inside RootActivity against the site served over HTTP. It covers
 * tabs built from the site's category list, a tab's list loading pages until the last, and the
 * popup grid that jumps to a tab. It also covers recreation from saved state after the stored
 * category list has shrunk. waitFor, imported from HomeFragmentTest, idles the main looper while
 * network work finishes on other threads.
 */
package com.kevin.widget.root.category;

import static com.kevin.widget.root.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.base.database.xml.DataXmlManager;
import com.kevin.lib.util.AppUtil;
import com.kevin.widget.root.R;
import com.kevin.widget.root.RootActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // BitmapFactory returns null for the popup's missing background, as on a device
public class CategoryFragmentTest {

    /**
     * Reads the label of tab i from the name TextView inside its custom view.
     */
    private static String tabText(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.biz_home_category_tab_item_name)).getText().toString();
    }

    @Test
    public void tabsFromSitePagesLoadUntilLastAndPopupJumps() throws Exception {
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        RootActivity activity = controller.get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.bottomBar)).getChildAt(1)).getChildAt(1).performClick();
        TabLayout tabs = activity.findViewById(R.id.categoryListTabLayout);
        ViewPager pager = activity.findViewById(R.id.categoryViewPager);
        // Four tabs: a latest-articles tab first, then the three categories.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("最新文章", tabText(tabs, 0));
        assertEquals("励志故事", tabText(tabs, 1));
        assertEquals("情感美文", tabText(tabs, 3));

        tabs.getTabAt(1).select();
        // Selecting a tab moves the pager to the same index.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
                .findViewById(com.kevin.widget.biz_category.R.id.biz_category_list_RecyclerView);
        // 3 rows a page: the first page, then the footer loads the second and last one
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // A further two seconds of looper time must not load past the last page, so the count
        // stays at 5.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(5, list.getAdapter().getItemCount());

        // The more icon opens the popup. Its grid lists all four tabs, and tapping the fourth
        // closes the popup and shows page 3.
        activity.findViewById(R.id.biz_category_list_more_iv).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = pop.getContentView().findViewById(R.id.biz_root_fragment_category_pop_content_cv);
        // Idling lets the grid lay out its children before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.getChildAt(3).findViewById(R.id.biz_root_fragment_category_pop_item_layout).performClick();
        assertFalse(pop.isShowing());
        assertEquals(3, pager.getCurrentItem());

        // recreated on page 3 while the saved categories are now two: page 0 shows
        Bundle saved = new Bundle();
        // State is saved while page 3 is current.
        controller.saveInstanceState(saved);
        List<LinkBean> categories = DataXmlManager.getInstance(AppUtil.getContext()).getSaveArray(LinkBean.class);
        // Only the first two categories are kept, so the saved page index 3 no longer exists.
        DataXmlManager.getInstance(AppUtil.getContext()).saveArray(LinkBean.class, categories.subList(0, 2));
        try {
            RootActivity again = Robolectric.buildActivity(RootActivity.class).setup(saved).get();
            TabLayout againTabs = again.findViewById(R.id.categoryListTabLayout);
            waitFor(() -> againTabs.getTabCount() == 2);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // The recreated page falls back to index 0 instead of the saved 3.
            assertEquals(0, ((ViewPager) again.findViewById(R.id.categoryViewPager)).getCurrentItem());
            assertEquals("励志故事", tabText(againTabs, 1));
        } finally {
            // Puts the full list back even when an assertion above fails.
            DataXmlManager.getInstance(AppUtil.getContext()).saveArray(LinkBean.class, categories);
        }
    }
}
