/*
 * Checks how SearchRepository.loadData turns a search results page into a SearchListBean. It
 * covers which result blocks become rows, how each row's fields are read, and how the pager block
 * sets the refresh, last-page and next-page values. Each test wraps an HTML fragment in a body tag
 * and reads the bean handed to the success callback.
 */
package com.kevin.lz13.search.viewmodel.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.lz13.search.viewmodel.bean.SearchListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchListParserTest {

    private static SearchListBean parse(String body) {
        // The one-element array lets the anonymous callback hand the bean back, since it can only
        // capture effectively final locals. Reading out[0] straight after loadData only works if
        // onSuccess has run before loadData returns.
        SearchListBean[] out = new SearchListBean[1];
        SearchRepository.loadData("<body>" + body + "</body>", new CommonRequestCallback<SearchListBean>() {
            @Override
            public void onSuccess(SearchListBean bean) {
                out[0] = bean;
            }
        });
        return out[0];
    }

    @Test
    public void keepsOnlyLz13ResultsAndReadsThePager() {
        SearchListBean bean = parse("<div class=\"rb\"><h3><a href=\"/link?url=a\">甲</a></h3><div class=\"ft\">摘要</div>"
                + "<cite>励志一生 - www.lz13.cn 2020-1-1</cite></div>"
                + "<div class=\"rb\"><h3><a href=\"/link?url=b\">乙</a></h3><cite>别的网站 2020-1-2</cite></div>"
                + "<div class=\"rb\"><h3><a href=\"/link?url=c\">丙</a></h3></div>"
                + "<div class=\"rb\"><cite>励志一生</cite></div>"
                + "<div id=\"pagebar_container\"><span>1</span><a href=\"?query=k&amp;page=2\">下一页</a></div>");
        // Four blocks go in and two rows come out. The block citing another site and the block
        // with no cite are dropped. The last block, whose cite holds only the leading text of the
        // first block's cite, is kept with no title, link or date.
        assertEquals(2, bean.getArraySource().size());
        SearchListBean.SearchBean row = bean.getArraySource().get(0);
        assertEquals("甲", row.getTitle());
        // The relative href is joined to the search host, and the date is the trailing token of
        // the cite text.
        assertEquals("https://www.sogou.com/link?url=a", row.getLink());
        assertEquals("摘要", row.getMessage());
        assertEquals("2020-1-1", row.getDate());
        row = bean.getArraySource().get(1);
        assertNull(row.getTitle());
        assertNull(row.getLink());
        assertNull(row.getDate());
        // A pager whose current span reads 1 marks a refresh, and a next link means this is not
        // the last page. The &amp; in the href comes back decoded as &.
        assertTrue(bean.isRefreshOrMore());
        assertFalse(bean.isLastPage());
        assertEquals("?query=k&page=2", bean.getNextPageBean().getLink());
        assertEquals("下一页", bean.getNextPageBean().getTitle());
    }

    @Test
    public void laterPagesAppendAndThePageWithoutNextIsTheLastEvenOnPageOne() {
        SearchListBean more = parse("<div id=\"pagebar_container\"><span>2</span><a href=\"?page=3\">下一页</a></div>");
        // Current page 2 with a next link: an append that is not the last page.
        assertFalse(more.isRefreshOrMore());
        assertFalse(more.isLastPage());

        SearchListBean last = parse("<div id=\"pagebar_container\"><span>3</span></div>");
        assertTrue(last.isLastPage());
        assertFalse(last.isRefreshOrMore());
        assertNull(last.getNextPageBean());

        // Page 1 with no next link is both a refresh and the last page.
        SearchListBean only = parse("<div id=\"pagebar_container\"><span>1</span></div>");
        assertTrue(only.isRefreshOrMore());
        assertTrue(only.isLastPage());
        assertNull(only.getNextPageBean());

        // With no pager block at all the list is empty and isLastPage stays false, so a missing
        // pager is not read as the end.
        SearchListBean none = parse("<div id=\"main\"></div>");
        assertTrue(none.getArraySource().isEmpty());
        assertFalse(none.isLastPage());
        assertNull(none.getNextPageBean());
    }
}
