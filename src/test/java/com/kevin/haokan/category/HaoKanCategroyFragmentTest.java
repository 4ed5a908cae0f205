/*
 * Drives the home screen's third bottom-bar tab under Robolectric and checks its category list.
 * Three fixed searches are stored through the HaokanCategory DAO, each row shows its title and a
 * Glide cover, and a tap opens BizHaoKanCategoryListActivity with that category's videos. The main
 * looper is stepped one task at a time so the test can stop when only one search has returned and
 * check that rebinding a still-waiting row to it gives the same bitmap. The helpers read the
 * categories at adapter positions 1 to 3, where the test finds them in title order.
 */
package com.kevin.haokan.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kevin.biz.roomdata.FactoryData;
import com.kevin.biz.roomdata.video.HaokanCategoryData;
import com.kevin.haokan.category.model.bean.HaoKanCategoryBean;
import com.kevin.haokan.list.BizHaoKanCategoryListActivity;
import com.kevin.haokan.list.R;
import com.kevin.lib.widget.bar.BottomBar;
import com.kevin.widget.root.RootActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class HaoKanCategroyFragmentTest {

    /**
     * Returns true only when rows 1 to 3 are all bound and every one of their image views has a
     * drawable; a row that is not laid out yet counts as not shown.
     */
    private static boolean coversShown(RecyclerView list) {
        for (int i = 1; i <= 3; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row == null || ((ImageView) row.itemView.findViewById(R.id.biz_category_list_item_img)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Casts the cover to BitmapDrawable so that two rows can be compared by Bitmap identity; it
     * throws if the drawable is missing or of another kind.
     */
    private static Bitmap coverOf(RecyclerView.ViewHolder row) {
        return ((BitmapDrawable) ((ImageView) row.itemView.findViewById(R.id.biz_category_list_item_img)).getDrawable()).getBitmap();
    }

    @Test
    public void thirdTabShowsCategoryCoversAndOpensTheVideoList() throws Exception {
        RootActivity activity = Robolectric.buildActivity(RootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomBar bar = activity.findViewById(com.kevin.widget.root.R.id.bottomBar);
        ((ViewGroup) bar.getChildAt(1)).getChildAt(2).performClick();
        RecyclerView list = activity.findViewById(R.id.biz_haokan_list_recycler_view);
        String[] titles = {"搞笑", "美食", "旅游"};
        // one message at a time until the first search is back; the others are still out
        for (int i = 0; i < 1000 && FactoryData.getInstance(activity).getHaokanCategoryDao().getAllDatas().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(5);
        }
        // The loop above stops as soon as any single category is stored, so back is the index in
        // titles of whichever search finished first. The 1000 single tasks with 5 ms real sleeps
        // give background work time to post.
        int back = Arrays.asList(titles).indexOf(FactoryData.getInstance(activity).getHaokanCategoryDao().getAllDatas().get(0).searchKey);
        // a row still waiting for its search, rebound to the category that is back, keeps that one's cover
        RecyclerView.ViewHolder rebound = list.findViewHolderForAdapterPosition((back + 1) % 3 + 1);
        list.getAdapter().onBindViewHolder(rebound, back);
        // the rows come from the stored categories, their covers later from Glide
        for (int i = 0; i < 100 && !(FactoryData.getInstance(activity).getHaokanCategoryDao().getAllDatas().size() == 3 && coversShown(list)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The extra 500 ms lets late Glide loads land before the comparison. assertSame needs the
        // very same Bitmap instance, not just equal pixels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertSame(coverOf(list.findViewHolderForAdapterPosition(back + 1)), coverOf(rebound));
        // Rebinding every row moves the rebound holder back to its own category, so the wait below
        // checks that each row then loads its own cover.
        list.getAdapter().notifyDataSetChanged();
        for (int i = 0; i < 100 && !coversShown(list); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        // each category's cover is the first video of its search JSON, kept in t_haokan_category
        List<HaokanCategoryData> stored = FactoryData.getInstance(activity).getHaokanCategoryDao().getAllDatas();
        assertEquals(3, stored.size());
        // 美食 is read back by its key; its stored imageSrc is the cover of vid 13, the same video
        // the opened list starts with below.
        assertEquals("https://haokan.baidu.com/cover/13.png", FactoryData.getInstance(activity).getHaokanCategoryDao().getData("美食").imageSrc);
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i + 1).itemView;
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.biz_category_list_item_title_txt)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.biz_category_list_item_img)).getDrawable());
        }

        // Position 2 is the 美食 row, titles[1]. Its click view starts the list activity with a
        // serialized HaoKanCategoryBean under /HaoKan/ARG1 that already holds page one, ten
        // videos.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.biz_category_list_item_click_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BizHaoKanCategoryListActivity.class.getName(), next.getComponent().getClassName());
        HaoKanCategoryBean bean = (HaoKanCategoryBean) next.getSerializableExtra("/HaoKan/ARG1");
        assertEquals("美食", bean.getSearchKey());
        assertEquals(10, bean.getArraySource().size());
        assertEquals("https://haokan.baidu.com/v?vid=13", bean.getArraySource().get(0).getUrl());
    }
}
