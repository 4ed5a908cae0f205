/*
 * Checks HomeMobileParser on small mobile-layout pages. The "new" block becomes the first section,
 * with its trailing link held back as that section's more link. Each span in a homebox header is
 * paired by position with the tab list's ul of the same index. excuteParse's return value is read
 * directly, so the callbacks do nothing.
 */
package com.kevin.widget.root.home.viewmodel.repository;

import static org.junit.Assert.assertEquals;

import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.widget.root.home.viewmodel.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeMobileParserTest {

    private static HomeBean parse(String body) {
        return new HomeMobileParser("<html><body>" + body + "</body></html>", new IParseHtmlCallback<HomeBean>() {
            @Override
            public void onParseHtmlSuccess(HomeBean bean) {
            }

            @Override
            public void onParseHtmlFailed(HomeBean bean) {
            }
        }).excuteParse();
    }

    /**
     * Joins each entry as title@link so a whole section compares as one list.
     */
    private static List<String> titles(HomeBean.Item item) {
        List<String> titles = new ArrayList<>();
        item.getArray().forEach(link -> titles.add(link.getTitle() + "@" + link.getLink()));
        return titles;
    }

    @Test
    public void newBlockDropsItsMoreEntryAndTabsPairListsWithTitlesByPosition() {
        HomeBean bean = parse("<div class=\"main\"><div class=\"new\"><div class=\"title\">最新</div><ul class=\"list\">"
                + "<li><a href=\"http://s/1\">A</a></li><li><a href=\"http://s/2\">B</a></li>"
                + "<li><a href=\"http://s/new\">更多</a></li></ul></div></div>"
                + "<div class=\"homebox\"><div class=\"hd\"><span>T1</span><span>T2</span><span>T3</span></div>"
                + "<div class=\"bd tablist\"><ul><li><a href=\"http://s/3\">C</a></li><li><a href=\"http://s/x\"> </a></li>"
                + "<li><a href=\"http://s/t1\">更多</a></li></ul><ul></ul>"
                + "<ul><li><a href=\"http://s/4\">D</a></li><li><a href=\"http://s/t3\">更多</a></li></ul></div></div>");
        // Three sections: the new block, T1 and T3.
        assertEquals(3, bean.getArraySource().size());
        HomeBean.Item latest = bean.getArraySource().get(0);
        assertEquals("最新", latest.getTitle());
        // The trailing entry is left out of the rows and its href becomes the more link below.
        assertEquals(List.of("A@http://s/1", "B@http://s/2"), titles(latest));
        assertEquals("http://s/new", latest.getMoreBean().getLink());
        // blank anchors are skipped, the last link becomes the section's "more", an empty tab adds no section
        HomeBean.Item first = bean.getArraySource().get(1);
        assertEquals("T1", first.getTitle());
        assertEquals(List.of("C@http://s/3"), titles(first));
        assertEquals("http://s/t1", first.getMoreBean().getLink());
        // T3 keeps its own third ul: the empty second ul belongs to T2, so nothing shifts.
        assertEquals("T3", bean.getArraySource().get(2).getTitle());
        assertEquals("http://s/t3", bean.getArraySource().get(2).getMoreBean().getLink());

        // a page without the "new" block still gives its tab sections
        assertEquals("T1", parse("<div class=\"homebox\"><div class=\"hd\"><span>T1</span></div><div class=\"bd tablist\">"
                + "<ul><li><a href=\"http://s/3\">C</a></li><li><a href=\"http://s/t1\">更多</a></li></ul></div></div>")
                .getArraySource().get(0).getTitle());
    }
}
