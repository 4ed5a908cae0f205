/*
 * Turns a detail page's HTML into a DetailBean. excuteParse parses the document, keeps the body
 * HTML as source data, fills the bean through parserDetail, then passes the bean to the callback
 * and also returns it. parserDetail expects the MainBody, content and node-8890 ids to exist. It
 * reads a PostHead block for time, title and category, and a PostContent block for recommended
 * links and the article text. The text comes from paragraph tags after page furniture is stripped,
 * and is then cleaned of a leading dash prefix and some leftover fragments.
 */
package com.kevin.lz13.detail.viewmodel.repository;

import com.kevin.bbs.parsehtml.AbstractHtmlParser;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lz13.detail.viewmodel.bean.DetailBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DetailParser extends AbstractHtmlParser<DetailBean> {

    public DetailParser(String htmlContent, IParseHtmlCallback<DetailBean> callback) {
        super(htmlContent, callback);
    }

    @Override
    protected DetailBean initBean() {
        return new DetailBean();
    }

    @Override
    public DetailBean excuteParse() {
        Document document = Jsoup.parse(htmlContent);
        // Takes the first body element under the document body. The source data is saved as a
        // string before parserDetail removes any elements, so it keeps the full body HTML.
        Element body = document.body().getElementsByTag("body").first();
        getBean().setSourceData(body.html());
        parserDetail(getBean(), body, document.title());
        mCallback.onParseHtmlSuccess(getBean());
        return getBean();
    }


    private void parserDetail(final DetailBean detailBean, final Element body, final String documentTitle) {
        // Each field stays null when its element is missing, and those nulls are written into the
        // bean as they are.
        String title = null;
        String time = null;
        String category = null;
        String categoryLink = null;
        String message = null;

        //内容
        Element content = body.getElementById("MainBody").getElementById("content").getElementById("node-8890");

        // 标题相关信息 postHead - h2-title , submitted; PostContent - 内容
        Element postHead = content.select("div.PostHead").first();
        //内容
        Element postContent = content.select("div.PostContent").first();


        if (postHead != null) {
            LoggerManager.d("postHead " + postHead.html());
            Element submitted = postHead.getElementsByClass("submitted").first();
            // 时间
            if (submitted != null) {
                time = submitted.text();
            }
            // 标题
            if (postHead.getElementsByTag("h2").first() != null) {
                // The page's title tag is used only when a PostHead exists without an h2. With no
                // PostHead, the title can still come from biaogeTitle further down.
                title = postHead.getElementsByTag("h2").first().text();
            } else {
                title = documentTitle;
            }
            // 分类
            Element categoryTag = submitted != null ? submitted.getElementsByTag("a").last() : null;
            // The category is the last link inside the submitted line. Its title attribute gives
            // the name, and its href is switched from https to http.
            if (categoryTag != null) {
                category = categoryTag.attr("title");
                categoryLink = categoryTag.attr("href").replace("https", "http");
            }
        }


        if (postContent != null) {
            LoggerManager.d("message " + postContent.html());
            // 推荐
            try {
                // Any exception while reading recommends is logged and skipped. That also skips
                // the biaogeTitle title fallback. A missing ul gives no recommends.
                Element recommendList = postContent.getElementsByTag("ul").first();
                Elements recommends = recommendList != null ? recommendList.getAllElements() : new Elements();
                for (Element recommend : recommends) {
                    if (recommend.tag() != null && "li".equals(recommend.tag().getName())) {
                        String linkRecommend = recommend.getElementsByTag("a").first().attr("href").replace("https", "http");
                        String recommendTitle = recommend.text();
                        detailBean.getRecommends().add(new DetailBean.Recommend(linkRecommend, recommendTitle));
                    }
                }
                if (title == null) {
                    title = postContent.getElementsByClass("biaogeTitle").first().text();
                }
            } catch (Exception e) {
                LoggerManager.e("适配推荐的内容 异常" + e.getMessage());
            }

            // These removals must run after the recommends are read, because removing every ul
            // also drops the recommend list.
            postContent.getElementsByClass("left_box3").remove();
            postContent.getElementsByTag("script").remove();
            postContent.getElementsByTag("ul").remove();
            postContent.getElementsByClass("pager").remove();
            Elements htmElements = postContent.getElementsByTag("p");
            // With two or more paragraphs, the first is dropped from the list. The next is dropped
            // too when, with full-width and ASCII spaces removed, it has at least three characters
            // and occurs in the title. For the title 'Keep Going Today', a first line 'Keep Going'
            // becomes 'KeepGoing', which the title does not contain, so that line stays.
            if (htmElements.size() > 1) {
                htmElements.remove(0);
                String firstLine = htmElements.get(0).text().replace("\u3000", "").replace(" ", "");
                if (title != null && firstLine.length() >= 3 && title.contains(firstLine)) {
                    //第一行的文本在第一标题中以包含
                    htmElements.remove(0);
                }
                message = delScriptAndStyle(delHTMLTag(htmElements.html()));
            } else if (htmElements.select("p").size() == 1) {
                //有一些只有一个标签的情况
                if (htmElements.select("strong") != null && htmElements.select("strong").first() != null) {
                    //删除第一个strong标签
                    htmElements.select("strong").first().remove();
                }
                // A single paragraph keeps its markup, with its first strong element removed from
                // the document, and showHtml is set. With no paragraphs at all, the content stays
                // null.
                message = delScriptAndStyle(htmElements.html());
                detailBean.setShowHtml(true);
            }
        }


        detailBean.setTime(time);
        detailBean.setTitle(title);
        detailBean.setCategory(category);
        detailBean.setCategoryLink(categoryLink != null ? categoryLink.replace("https", "http") : null);
        if (message != null) {
            // Strips one leading prefix of two ideographic spaces and two em dashes. After that,
            // empty brackets and the site's domain text are removed wherever they occur.
            if (message.startsWith("\u3000\u3000\u2014\u2014")) {
                message = message.replaceFirst("\u3000\u3000\u2014\u2014", "");
            }
            message = message.replace("《》", "").replace("www.lz13.cn","").replace("()","");
        }
        detailBean.setContent(message);

    }

}
