/*
 * Drives a full RootActivity under Robolectric. It checks that the four bottom-bar items and the
 * four ViewPager pages stay in step in both directions, and that a tap right after another is
 * dropped. It also checks that a bar icon given a bitmap background ends up with no background,
 * and that the back key finishes the activity only on its second press. The main looper is idled
 * after setup so posted layout and fragment work is done before views are queried.
 */
package com.kevin.widget.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.kevin.lib.widget.bar.BarImageView;
import com.kevin.lib.widget.bar.BottomBar;
import com.kevin.widget.root.home.HomeFragment;
import com.kevin.widget.root.mine.SetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {

    @Test
    public void barSwitchesPagesThrottlesSwipesAndExitsOnSecondBack() {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.biz_root_content);
        BottomBar bar = activity.findViewById(R.id.bottomBar);
        // The bar's second child holds the item views, and an item's child index is its page
        // index.
        ViewGroup items = (ViewGroup) bar.getChildAt(1);
        assertEquals(4, items.getChildCount());
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof HomeFragment);

        items.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, bar.getItemSelectedIndex());
        assertTrue(pager.getAdapter().instantiateItem(pager, 3) instanceof SetFragment);
        assertTrue(((SetFragment) pager.getAdapter().instantiateItem(pager, 3)).getView().isShown());

        // This tap follows the previous one at once, so it is dropped and the pager stays on page
        // 3.
        items.getChildAt(0).performClick();
        assertEquals(3, pager.getCurrentItem());

        // A pager change also moves the bar selection, the reverse of the click path.
        pager.setCurrentItem(1, true);
        assertEquals(1, bar.getItemSelectedIndex());

        // an icon declared as a bitmap background is drawn as the tinted mask alone
        BarImageView icon = new BarImageView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "@mipmap/home").build());
        assertNull(icon.getBackground());

        // The first back press only shows the press-again toast and leaves the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次，退出App", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
