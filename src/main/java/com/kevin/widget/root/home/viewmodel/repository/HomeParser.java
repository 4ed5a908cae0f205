/*
 * Turns the desktop-layout home page into a HomeBean. When a callback exists, excuteParse fills a
 * hot section from the first cmbox, then one section per remaining cmbox-like block, then flat
 * category links from MainMenu, and reports the bean. Each section title is the title attribute of
 * the first a in its title bar. Its more link pairs that a's href with the last a's HTML. The
 * lookups are not guarded, so a page lacking one of these blocks throws out of excuteParse before
 * the callback runs.
 */
package com.kevin.widget.root.home.viewmodel.repository;

import com.kevin.bbs.parsehtml.AbstractHtmlParser;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.log.LoggerManager;
import com.kevin.widget.root.home.viewmodel.bean.HomeBean;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HomeParser extends AbstractHtmlParser<HomeBean> {

    public HomeParser(String htmlContent, IParseHtmlCallback iParseHtmlCallback) {
        super(htmlContent, iParseHtmlCallback);
    }

    @Override
    protected HomeBean initBean() {
        return new HomeBean();
    }

    @Override
    public HomeBean excuteParse() {
        Document sourceDocument = Jsoup.parse(htmlContent);
        Element sourceElements = sourceDocument.body();
        if (mCallback != null) {
            Elements bodyElement = sourceElements.getElementsByTag("body");
            HomeBean homeBean = getBean();
            homeBean.setSourceData(bodyElement.html());
            parserHot(homeBean, bodyElement);
            parserList(homeBean, bodyElement);
            parerCategory(homeBean, bodyElement);
            mCallback.onParseHtmlSuccess(homeBean);
        }
        return getBean();
    }

    private void parserHot(HomeBean homeBean, Elements bodyElement) {
        Element cmbox = bodyElement.select("div.cmbox").first();
        HomeBean.Item homeItemBean = new HomeBean.Item();
        Element title_ele = cmbox.getElementsByClass("lz13Title").first();
        String title = title_ele.getElementsByTag("a").first().attr("title");
        // replace swaps every occurrence of "https", not only the one at the start.
        String href = title_ele.getElementsByTag("a").first().attr("href").replace("https", "http");
        String more = title_ele.getElementsByTag("a").last().html();

        homeItemBean.setTitle(title);
        homeItemBean.setMoreBean(new LinkBean(href, more));

        Element cmList = cmbox.getElementsByClass("cmList2").first();
        Elements lis = cmList.select("li");
        Iterator<Element> iterator = lis.iterator();
        while (iterator.hasNext()) {
            Element next = iterator.next();
            Element aTag = next.getElementsByTag("a").first();
            String url = aTag.attr("href").replace("https", "http");
            String title_item = aTag.html();
            homeItemBean.getArray().add(new LinkBean(url, title_item));
        }
        homeBean.getArraySource().add(homeItemBean);
    }

    private void parserList(HomeBean homeBean, Elements bodyElement) {
        // The regex matches any div whose class attribute starts with cmbox, and the first match
        // is removed. With one hot box followed by four list boxes, five match and four sections
        // are built. If nothing matches, remove(0) throws.
        Elements cmboxes = bodyElement.select("div[class~=^cmbox]");
        cmboxes.remove(0);

        LoggerManager.d(cmboxes.html());
        Iterator<Element> iterator = cmboxes.iterator();
        while (iterator.hasNext()) {
            Element item = iterator.next();
            HomeBean.Item homeItemBean = new HomeBean.Item();
            Element title_ele = item.getElementsByClass("cmTitle").first();
            String title = title_ele.getElementsByTag("a").first().attr("title");
            // Unlike the item links, this href keeps its scheme unchanged.
            String href = title_ele.getElementsByTag("a").first().attr("href");
            String more = title_ele.getElementsByTag("a").last().html();

            homeItemBean.setTitle(title);
            homeItemBean.setMoreBean(new LinkBean(href, more));
            Element cmList = item.getElementsByClass("cmList").first();
            Elements lis = cmList.select("li");
            Iterator<Element> iterator1 = lis.iterator();
            while (iterator1.hasNext()) {
                Element next = iterator1.next();
                Element aTag = next.getElementsByTag("a").first();
                String url = aTag.attr("href").replace("https", "http");
                String title_item = aTag.html();
                homeItemBean.getArray().add(new LinkBean(url, title_item));
            }
            homeBean.getArraySource().add(homeItemBean);
        }
    }

    /**
     * Category links form no section; each li's first a supplies its title attribute as text and
     * its href with "https" turned into "http". select("li") also matches nested li.
     */
    private void parerCategory(HomeBean homeBean, Elements bodyElement) {
        Element mainMenu = bodyElement.select("div#MainMenu").first();
        LoggerManager.d("mainMenu " + mainMenu.html());
        Elements item_ele = mainMenu.select("li");
        Iterator<Element> iterator = item_ele.iterator();
        while (iterator.hasNext()) {
            Element next = iterator.next();
            Element aTag = next.getElementsByTag("a").first();
            String title_item = aTag.attr("title");
            String url = aTag.attr("href").replace("https", "http");

            homeBean.getArraySoruceCategory().add(new LinkBean(url, title_item));
        }
    }
}
