/*
 * Turns a fetched category page's HTML into a CategoryBean holding the list of post items and the
 * paging state. excuteParse parses the document and stores the body HTML as source data. It then
 * fills the items through parserList and the next-page link or last-page flag through parserPager,
 * and hands the bean to the callback. Each step handles two page layouts, chosen by which elements
 * are present. Links are rewritten from https to http throughout.
 */
package com.kevin.biz.category.viewmodel.repository;

import com.kevin.bbs.parsehtml.AbstractHtmlParser;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lib.base.bean.LinkBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.regex.Pattern;

public class CategoryListParser extends AbstractHtmlParser<CategoryBean> {

    public CategoryListParser(String htmlContent, IParseHtmlCallback<CategoryBean> callback) {
        super(htmlContent, callback);
    }

    @Override
    protected CategoryBean initBean() {
        return new CategoryBean();
    }

    @Override
    public CategoryBean excuteParse() {
        Document document = Jsoup.parse(htmlContent);
        Element body = document.body();
        if(mCallback!=null) {
            Element element = body.getElementsByTag("body").first();
            CategoryBean bean = getBean();
            bean.setSourceData(element.html());
            parserList(bean,element);
            parserPager(bean,element);
            mCallback.onParseHtmlSuccess(bean);
        }
        return getBean();
    }

    private void parserList(CategoryBean bean,Element element){
        Element topBody = element.getElementById("MainBody");
        Element secondBody = topBody.getElementById("content");
        Element contentTotal = secondBody.getElementById("node-8890");
        Elements postHeads = contentTotal.select("div.PostHead");
        Elements postContentList = contentTotal.select("div.PostContent1");
        // If either the post heads or the post bodies are missing, the page is treated as a plain
        // link list.
        if( postHeads.size() == 0 || postContentList.size() == 0 ){
            // plain link list: first link is the category, second the post
            Elements postContent = contentTotal.select("div.PostContent");
            Elements postLis = postContent.select("li");
            // Each list item needs at least two anchors: index 0 gives the category name and link,
            // and index 1 gives the post title and link.
            for(Element itemEle : postLis ){
                Elements aList = itemEle.getElementsByTag("a");
                String category = aList.get(0).text();
                String categoryLink = aList.get(0).attr("href");

                String title = aList.get(1).text();
                String link = aList.get(1).attr("href");
                // Every occurrence of https in the link is replaced with http, not only the
                // scheme.
                if( link.contains("https") ){
                    link = link.replace("https","http");
                }
                CategoryBean.CategoryItem item = new CategoryBean.CategoryItem();
                item.setTitle(title);
                item.setLink(link);

                item.setCategory(category);
                if( categoryLink.contains("https") ){
                    categoryLink = categoryLink.replace("https","http");
                }
                item.setCategoryLink(categoryLink);
                bean.getArraySource().add(item);
            }
        }else{
            for(Element postHead : postHeads){
                // Heads and bodies are paired by position, so the n-th div.PostHead takes its
                // message from the n-th div.PostContent1.
                Element postContent = postContentList.get(postHeads.indexOf(postHead));
                String title = postHead.getElementsByTag("h3").first().text();
                String link = postHead.getElementsByTag("h3").first().getElementsByTag("a").attr("href");
                if( link.contains("https") ){
                    link = link.replace("https","http");
                }
                String postMonth = postHead.getElementsByClass("post_month").text();
                String postDay = postHead.getElementsByClass("post_day").text();
                // The category comes from the second anchor inside the submitted element, so that
                // element must hold at least two anchors.
                String category = postHead.getElementsByClass("submitted").select("a").get(1).text();
                String categoryLink = postHead.getElementsByClass("submitted").select("a").get(1).attr("href");
                if( categoryLink.contains("https") ){
                    categoryLink = categoryLink.replace("https","http");
                }
                String message = postContent.html();
                // The body HTML is trimmed and the first literal occurrence of the title is
                // removed. Pattern.quote keeps characters such as + or ( in a title from acting as
                // regex. For title "A+B" and body " A+B text", the message becomes " text".
                message = message.trim().replaceFirst(Pattern.quote(title),"");

                CategoryBean.CategoryItem item = new CategoryBean.CategoryItem();
                item.setTitle(title);
                item.setLink(link);
                item.setMessage(message);

                item.setCategory(category);
                item.setCategoryLink(categoryLink);
                item.setPostMonth(postMonth);
                item.setPostDay(postDay);

                bean.getArraySource().add(item);
            }
        }
    }

    private void parserPager(CategoryBean bean, Element element){
        // With a div.pager present, the element after its first span decides paging. If that
        // sibling's HTML is exactly », this is the last page. Otherwise its href, rewritten to
        // http, and its text become the next page link.
        Element pagerElement = element.selectFirst("div.pager");
        if( pagerElement != null ){
            Element pagerSpanElement = pagerElement.getElementsByTag("span").first();
            Element pagerLastElement = pagerSpanElement.nextElementSibling();
            if( pagerLastElement.html().equals("»") ){
                bean.setLastPage(true);
            }else {
                bean.setNextPageBean(new LinkBean(pagerLastElement.attr("href").replace("https","http"),
                        pagerLastElement.text()));
            }
        }else{
            // archiver layout with a text page counter
            Element t_page2 = element.selectFirst("p.t_pages2");
            // The counter text must hold at least two space-separated tokens. The first token,
            // with one character stripped from each end, is the current page. The second, with
            // three characters stripped from the front and one from the end, is the total. For
            // tokens "(3)" and "abc7)" that gives page 3 of 7.
            String pagerText = t_page2.text();

            String page = pagerText.split(" ")[0];
            String totalPage = pagerText.split(" ")[1];
            page = page.substring(1,page.length()-1);
            totalPage = totalPage.substring(3,totalPage.length()-1);
            // Pages are compared as strings, so equal text marks the last page. Otherwise the next
            // page number is the current one plus one, so 3 gives 4.
            if( page.equals(totalPage) ){
                bean.setLastPage(true);
            }else{
                int pageIndex = Integer.parseInt(page)+1;
                // The next link is built by inserting the page number before .htm in a fixed base
                // link, so page 4 turns name.htm into name4.htm.
                String nextPageLink = "http://www.lz13.cn/archiver/archiver.htm".replace(".htm",pageIndex+".htm");
                bean.setNextPageBean(new LinkBean(nextPageLink.replace("https","http"),
                        (pageIndex+"")));
            }
        }
    }
}
