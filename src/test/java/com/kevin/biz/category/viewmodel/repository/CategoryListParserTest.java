/*
 * Checks that CategoryListParser turns list-page HTML into a CategoryBean that holds items plus
 * paging state. The parse helper wraps each content fragment in the fixed MainBody, content and
 * node-8890 nesting and puts the pager markup after it. It then runs excuteParse with a callback
 * that ignores both outcomes, so only the returned bean is read. One test covers three layouts: a
 * PostHead and PostContent1 pair, a PostContent list item, and the t_pages2 archive pager.
 */
package com.kevin.biz.category.viewmodel.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kevin.bbs.parsehtml.IParseHtmlCallback;

import org.junit.Test;

public class CategoryListParserTest {

    private static CategoryBean parse(String content, String pager) {
        return new CategoryListParser("<html><body><div id=\"MainBody\"><div id=\"content\"><div id=\"node-8890\">"
                + content + "</div></div></div>" + pager + "</body></html>", new IParseHtmlCallback<CategoryBean>() {
            @Override
            public void onParseHtmlSuccess(CategoryBean bean) {
            }

            @Override
            public void onParseHtmlFailed(CategoryBean bean) {
            }
        }).excuteParse();
    }

    @Test
    public void headsPairWithContentsAndPagerGivesNextPageUntilLast() {
        CategoryBean page = parse("<div class=\"PostHead\"><span class=\"post_month\">03月</span><span class=\"post_day\">12</span>"
                + "<h3><a href=\"https://www.lz13.cn/a/1.html\">T1</a></h3><div class=\"submitted\"><a href=\"/\">站</a>"
                + "<a href=\"https://www.lz13.cn/a/\">分类</a></div></div><div class=\"PostContent1\">T1 摘要</div>",
                "<div class=\"pager\"><span>1</span><a href=\"https://www.lz13.cn/a/list_2.html\">下一页</a></div>");
        // In the head-and-content layout the title and link come from the h3 anchor, and an https
        // link comes back as http. The category is the second anchor of the submitted div. The
        // message is the content text with the leading title T1 taken off, which leaves its
        // leading space.
        CategoryBean.CategoryItem item = page.getArraySource().get(0);
        assertEquals("T1", item.getTitle());
        assertEquals("http://www.lz13.cn/a/1.html", item.getLink());
        assertEquals(" 摘要", item.getMessage());
        assertEquals("分类", item.getCategory());
        assertEquals("http://www.lz13.cn/a/", item.getCategoryLink());
        assertFalse(page.isLastPage());
        assertEquals("http://www.lz13.cn/a/list_2.html", page.getNextPageBean().getLink());

        // In the list-item layout the first anchor is the category and the second is the article.
        // No message is set, and a pager with no next-page anchor marks the last page with a null
        // next bean.
        CategoryBean last = parse("<div class=\"PostContent\"><ul><li><a href=\"https://www.lz13.cn/a/\">分类</a>"
                + "<a href=\"https://www.lz13.cn/a/2.html\">T2</a></li></ul></div>", "<div class=\"pager\"><span>2</span><b>»</b></div>");
        assertEquals("T2", last.getArraySource().get(0).getTitle());
        assertEquals("http://www.lz13.cn/a/2.html", last.getArraySource().get(0).getLink());
        assertNull(last.getArraySource().get(0).getMessage());
        assertTrue(last.isLastPage());
        assertNull(last.getNextPageBean());

        // The archive pager reads the current and total page from its text: page 3 of 3 is the
        // last page, while page 1 of 3 yields archiver2.htm as the next link.
        assertTrue(parse("", "<p class=\"t_pages2\">第3页 共计有3页</p>").isLastPage());
        CategoryBean archiver = parse("", "<p class=\"t_pages2\">第1页 共计有3页</p>");
        assertFalse(archiver.isLastPage());
        assertEquals("http://www.lz13.cn/archiver/archiver2.htm", archiver.getNextPageBean().getLink());
    }
}
