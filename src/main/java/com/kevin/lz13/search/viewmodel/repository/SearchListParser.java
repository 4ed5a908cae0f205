/*
 * Turns an HTML search-result page into a SearchListBean using jsoup. The body's HTML is stored as
 * source data first. Result items are then built from "div.rb" blocks whose cite text contains a
 * fixed literal, and paging state is read from the page bar. excuteParse runs these steps in that
 * order on the one bean returned by getBean(). It then passes the filled bean to the success
 * callback and returns it; this file never calls the failure callback.
 */
package com.kevin.lz13.search.viewmodel.repository;

import com.kevin.bbs.parsehtml.AbstractHtmlParser;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lz13.search.viewmodel.bean.SearchListBean;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SearchListParser extends AbstractHtmlParser<SearchListBean> {

    public SearchListParser(String html, IParseHtmlCallback<SearchListBean> callback) {
        super(html, callback);
    }

    @Override
    protected SearchListBean initBean() {
        return new SearchListBean();
    }

    /**
     * Runs synchronously on the caller's thread, so the success callback fires before this method
     * returns.
     */
    @Override
    public SearchListBean excuteParse() {
        LoggerManager.e(" 搜索到的结果 ： " + htmlContent );
        Document doc = Jsoup.parse(htmlContent);
        Element body = doc.body();
        // jsoup's select also tests the element it is called on, so this yields the body element
        // itself.
        Element body1 = body.select("body").first();
        getBean().setSourceData(body1.html());
        parserList(getBean(),body1);
        parserPage(getBean(),body1);
        mCallback.onParseHtmlSuccess(getBean());
        return getBean();
    }

    /**
     * Each "div.rb" block becomes one SearchBean only if it passes three checks. Its HTML must not
     * be empty once spaces are removed, it must contain a cite element, and the cite text must
     * contain the literal. Blocks that fail any check are skipped without a placeholder.
     */
    private void parserList(SearchListBean bean, Element parent){

        Elements divs = parent.select("div.rb");


        List<SearchListBean.SearchBean> searchBeans = new ArrayList<>();

        for(Element ele : divs){

            if(!"".equals(ele.html().replace(" ",""))){

                Element link = ele.getElementsByTag("cite").first();

                if(link == null){
                    continue;
                }
                if(link.text().contains("励志一生")){
                    // The date is the last space-separated token of the cite text: "a b c" gives
                    // "c", while a single token leaves the date null.
                    String[] strings = link.text().split(" ");

                    Element title_ = ele.getElementsByTag("h3").first();
                    Element message_ = ele.getElementsByClass("ft").first();

                    String date = null;
                    String title = null;
                    String message = null;
                    String link_ = null;

                    if(strings.length > 1){
                        date = strings[strings.length - 1];
                    }

                    if(title_ != null && title_.text() != null){
                        title = title_.text();
                        Element a = title_.getElementsByTag("a").first();
                        if(a != null){
                            link_ = "https://www.sogou.com"+a.attr("href");
                        }
                    }

                    if(message_ != null && message_.text() != null){
                        message = message_.text();
                    }


                    SearchListBean.SearchBean sbean = new SearchListBean.SearchBean();
                    sbean.setTitle(title);
                    sbean.setMessage(message);
                    sbean.setLink(link_);
                    searchBeans.add(sbean);

                    sbean.setDate(date);

                }

            }

        }

        // The whole list is replaced on each parse, and it is empty when no block matched.
        getBean().setArraySource(searchBeans);

    }

    /**
     * The first span in the page bar is the current page, and its next sibling element is the
     * next-page link. A current page of "1" marks the result as a refresh rather than a load-more.
     * Without a page bar none of the paging fields are touched.
     */
    private void parserPage(SearchListBean bean, Element parent){
        Element pageBar = parent.selectFirst("div#pagebar_container");


        if(pageBar != null){
            LoggerManager.e("parserPage :  " + pageBar.html());
            Element span = pageBar.getElementsByTag("span").first();
            Element nextSpan = span.nextElementSibling();
            if(span.html().equals("1")){
                bean.setRefreshOrMore(true);
            }else{
                bean.setRefreshOrMore(false);
            }
            // With nothing after the current page, this is the last page, and the next-page link
            // is left as it was.
            if(nextSpan == null){
                bean.setLastPage(true);
                return;
            }

            LoggerManager.e("parserPage next page :  " + nextSpan.html() + "   " + nextSpan.attr("href"));

            // Both the link target and its visible label come from the sibling element that
            // follows the current-page span.
            LinkBean linkBean = new LinkBean(nextSpan.attr("href"),nextSpan.text());
            bean.setNextPageBean(linkBean);
        }



    }
}
