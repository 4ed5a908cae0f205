package com.kevin.widget.root.category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kevin.widget.root.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTmpTest {

    @Test
    public void loadsCategoryPagesOnFirstRefreshAndShowsThePageAskedFor() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CategoryFragmentTmp fragment = new CategoryFragmentTmp();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewPager pager = fragment.getView().findViewById(R.id.categoryViewPager);
        TabLayout tabs = fragment.getView().findViewById(R.id.categoryListTabLayout);
        assertEquals(0, pager.getAdapter().getCount());

        fragment.onRefreshView();
        for (int i = 0; i < 100 && pager.getAdapter().getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, tabs.getTabCount());
        assertEquals("情感美文", ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.biz_home_category_tab_item_name)).getText().toString());

        fragment.showIndexFragment(2);
        assertEquals(2, pager.getCurrentItem());
        fragment.showIndexFragment(4);
        assertEquals(2, pager.getCurrentItem());
        fragment.onRefreshView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, pager.getAdapter().getCount());
    }
}
