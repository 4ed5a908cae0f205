/*
 * Checks that DetailParser turns an article page into a DetailBean: title, category and its link,
 * recommended links, and text content with its cleanup rules. Each case wraps a fragment in one
 * fixed page skeleton through parse and asserts on the bean that excuteParse returns.
 */
package com.kevin.lz13.detail.viewmodel.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lz13.detail.viewmodel.bean.DetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailParserTest {

    @Test
    public void headRecommendsAndParagraphRules() {
        // The fragment holds a head with a title and a submitted line with two links. Its content
        // block has a side box, a script, a recommendation list, a lead paragraph, a paragraph the
        // title contains, a paragraph with markers to strip, and a pager.
        DetailBean bean = parse("<div class=\"PostHead\"><h2>标题文字</h2><div class=\"submitted\">2020-01-01 "
                + "<a href=\"https://www.lz13.cn/\" title=\"站点\">站点</a> <a href=\"https://www.lz13.cn/cat/\" title=\"类目\">类目</a></div></div>"
                + "<div class=\"PostContent\"><div class=\"left_box3\"><p>侧栏</p></div><script>var p;</script>"
                + "<ul><li><a href=\"https://www.lz13.cn/x/2.html\">推荐一</a></li></ul>"
                + "<p>导语</p><p>标题文</p><p>　　——正文《》www.lz13.cn()一</p><p>二</p><div class=\"pager\"><p>下一页</p></div></div>");
        assertEquals("标题文字", bean.getTitle());
        // The category is the text of the second link in the submitted line.
        assertEquals("类目", bean.getCategory());
        // The link comes back with http in place of the https in the markup.
        assertEquals("http://www.lz13.cn/cat/", bean.getCategoryLink());
        // Only the list item's link becomes a recommendation, with its text as the title.
        assertEquals(1, bean.getRecommends().size());
        assertEquals("http://www.lz13.cn/x/2.html", bean.getRecommends().get(0).getLink());
        assertEquals("推荐一", bean.getRecommends().get(0).getTitle());
        // lead dropped, then the line the title holds; dash lead-in, 《》, domain and () cut
        assertEquals("正文一\n二", bean.getContent());
        // Plain joined text, so the bean is not flagged for HTML display.
        assertFalse(bean.isShowHtml());

        // a second line of under 3 chars stays even though the title holds it
        assertEquals("标题\n二", parse("<div class=\"PostHead\"><h2>标题文字</h2><div class=\"submitted\"><a>x</a></div></div>"
                + "<div class=\"PostContent\"><p>导语</p><p>标题</p><p>二</p></div>").getContent());

        // a head without the submitted line, or with one that holds no link, still gives title and text
        for (String head : new String[]{"", "<div class=\"submitted\">2020-01-01</div>"}) {
            // Runs once with no submitted line and once with a submitted line that has no link.
            bean = parse("<div class=\"PostHead\"><h2>标题文字</h2>" + head + "</div>"
                    + "<div class=\"PostContent\"><p>导语</p><p>正文</p></div>");
            assertEquals("标题文字", bean.getTitle());
            // With no link, the category stays null rather than failing the parse.
            assertNull(bean.getCategory());
            assertEquals("正文", bean.getContent());
        }
    }

    @Test
    public void singleParagraphAndTitleFallbacks() {
        // The head has no h2, so the title falls back to the page's title element.
        DetailBean bean = parse("<div class=\"PostHead\"><div class=\"submitted\"><a>x</a></div></div>"
                + "<div class=\"PostContent\"><p><strong>头</strong>正文<b>粗</b></p></div>");
        assertEquals("页面标题", bean.getTitle());
        // With a single paragraph, the leading strong element is dropped while other inline markup
        // stays, and the bean is flagged to show HTML.
        assertEquals("正文<b>粗</b>", bean.getContent());
        assertTrue(bean.isShowHtml());

        // No head at all: the title comes from the biaogeTitle box, and with no paragraphs the
        // content stays null.
        bean = parse("<div class=\"PostContent\"><ul></ul><div class=\"biaogeTitle\">表格标题</div></div>");
        assertEquals("表格标题", bean.getTitle());
        assertNull(bean.getCategory());
        assertNull(bean.getContent());
    }

    /**
     * Every case gets the same page title and the same MainBody, content and node container around
     * its fragment.
     */
    private static DetailBean parse(String node) {
        String html = "<html><head><title>页面标题</title></head><body><div id=\"MainBody\"><div id=\"content\">"
                + "<div id=\"node-8890\">" + node + "</div></div></div></body></html>";
        // Both callbacks are empty because the result is read from excuteParse's return value
        // instead.
        return new DetailParser(html, new IParseHtmlCallback<DetailBean>() {
            @Override
            public void onParseHtmlSuccess(DetailBean bean) {
            }

            @Override
            public void onParseHtmlFailed(DetailBean bean) {
            }
        }).excuteParse();
    }
}
