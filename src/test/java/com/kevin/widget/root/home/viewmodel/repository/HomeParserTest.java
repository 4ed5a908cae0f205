/*
 * Fetches the desktop home page through the app's Smart HTTP client and checks what HomeParser
 * reads from it. It reads the latest block and three category sections, each with its row count
 * and more link, and the category menu. The callback records the bean it receives so the test can
 * confirm it is the same object excuteParse returns.
 */
package com.kevin.widget.root.home.viewmodel.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.Smart;
import com.dormerex.lib.network.callback.StringCallback;
import com.dormerex.lib.network.exception.ApiException;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.widget.root.home.viewmodel.bean.HomeBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeParserTest {

    @Test
    public void readsTheHotBlockTheSectionsAndTheMenuOfTheDesktopHomePage() throws Exception {
        // The callbacks write into this slot; a failure writes an empty string so the wait loop
        // below also ends.
        String[] page = {null};
        Smart.get("http://www.lz13.cn/").execute(new StringCallback() {
            @Override
            public void onSuccess(String body) {
                page[0] = body;
            }

            @Override
            public void onFailure(RequestCall call, ApiException e) {
                page[0] = "";
            }
        });
        // Up to 100 rounds of 100 ms looper time and a 20 ms real sleep, until a callback has
        // filled the slot.
        for (int i = 0; i < 100 && page[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<HomeBean> told = new ArrayList<>();
        HomeBean bean = new HomeParser(page[0], new IParseHtmlCallback<HomeBean>() {
            @Override
            public void onParseHtmlSuccess(HomeBean homeBean) {
                told.add(homeBean);
            }

            @Override
            public void onParseHtmlFailed(HomeBean homeBean) {
            }
        }).excuteParse();

        // told.get(0) throws if onParseHtmlSuccess never ran.
        assertSame(bean, told.get(0));
        List<String> sections = new ArrayList<>();
        for (HomeBean.Item item : bean.getArraySource()) {
            // One string per section: title, row count and more link, so the whole layout is
            // compared in one assert.
            sections.add(item.getTitle() + " " + item.getArray().size() + " " + item.getMoreBean().getLink());
        }
        assertEquals("[最新文章 6 http://www.lz13.cn/new/, 励志故事 4 http://www.lz13.cn/lizhi/, "
                + "人生感悟 4 http://www.lz13.cn/rensheng/, 情感美文 4 http://www.lz13.cn/qinggan/]", sections.toString());
        // Index 1 is the first category section, because index 0 is the latest block.
        LinkBean first = bean.getArraySource().get(1).getArray().get(0);
        assertEquals("坚持的力量 http://www.lz13.cn/lizhi/1.html", first.getTitle() + " " + first.getLink());
        List<String> menu = new ArrayList<>();
        for (LinkBean category : bean.getArraySoruceCategory()) {
            menu.add(category.getTitle() + " " + category.getLink());
        }
        // The menu holds the three categories without the latest block.
        assertEquals("[励志故事 http://www.lz13.cn/lizhi/, 人生感悟 http://www.lz13.cn/rensheng/, 情感美文 http://www.lz13.cn/qinggan/]", menu.toString());
    }
}
