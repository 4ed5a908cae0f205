/*
 * Turns the mobile home page HTML into a HomeBean with Jsoup. excuteParse parses only when a
 * callback was given: it first adds the "new" section, then one section per tab list of each
 * homebox, and then hands the bean to the callback. In every section built from a list, the last
 * collected link is taken out of the list and becomes the section's more link. The two PC-layout
 * builders fill the same arraySource in the same way but are not reached from excuteParse.
 */
package com.kevin.widget.root.home.viewmodel.repository;

import android.text.TextUtils;

import com.kevin.bbs.parsehtml.AbstractHtmlParser;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.log.LoggerManager;
import com.kevin.widget.root.home.viewmodel.bean.HomeBean;

import java.util.Iterator;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HomeMobileParser extends AbstractHtmlParser<HomeBean> {

    public HomeMobileParser(String htmlContent, IParseHtmlCallback iParseHtmlCallback) {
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
            // Jsoup's getElementsByTag includes the element it is called on, so this yields the
            // body itself as the first entry, which later steps reach with get(0) or first().
            Elements bodyElement = sourceElements.getElementsByTag("body");
            HomeBean homeBean = getBean();
            homeBean.setSourceData(bodyElement.html());
            parserHomePage(homeBean, bodyElement);
            mCallback.onParseHtmlSuccess(homeBean);
        }

        // Without a callback no parsing runs, so this returns the bean with nothing added to it.
        return getBean();
    }

    private void parserHomePage(HomeBean homeBean, Elements bodyElement) {

        // Order matters: the "new" section comes first in arraySource, ahead of the category
        // sections.
        parserHomeNewPage(homeBean, bodyElement);

        parserCategoryMobilePage(homeBean, bodyElement);

    }

    private void parserHomeNewPage(HomeBean homeBean, Elements bodyElement) {
        // A missing element makes get(0) throw, and any exception in this block is swallowed, so
        // the page then yields only the category sections.
        try {
            Element titleElement = bodyElement.get(0).getElementsByClass("main").get(0).getElementsByClass("new").get(0);
            String title = titleElement.getElementsByClass("title").text();
            HomeBean.Item title_item = new HomeBean.Item();
            title_item.setTitle(title);
            Element list_mobile = titleElement.getElementsByClass("list").get(0);
            // getAllElements walks the list element itself and then every descendant. The
            // container's li text joins all items, so it becomes a combined first entry. Each li
            // contributes its own text with its link. Nested tags such as a have no li inside and
            // are skipped because their text is empty.
            Iterator<Element> iterator = list_mobile.getAllElements().iterator();
            while (iterator.hasNext()) {
                Element item = iterator.next();
                String content_message = item.getElementsByTag("li").text();
                String content_href = item.getElementsByTag("a").attr("href");
                if (!TextUtils.isEmpty(content_message)) {
                    LinkBean linkBean_ = new LinkBean();
                    linkBean_.setLink(content_href);
                    linkBean_.setTitle(content_message);
                    LoggerManager.w("message : " + content_message + content_href);
                    title_item.getArray().add(linkBean_);
                }
            }

            // the last element of the list holds the "more" link
            Element more = list_mobile.getAllElements().last();
            String more_message = more.getElementsByTag("a").text();
            String more_href = more.getElementsByTag("a").attr("href");
            LinkBean linkBean = new LinkBean();
            linkBean.setLink(more_href);
            linkBean.setTitle(more_message);
            title_item.setMoreBean(linkBean);
            // This drops the more entry, which the loop also collected as the last li, and then
            // the combined container entry at index 0. With five li the loop gathers six entries
            // and four remain. An empty or one-entry list throws here, and the section is not
            // added.
            title_item.getArray().remove(title_item.getArray().size() - 1);
            title_item.getArray().remove(0);
            homeBean.getArraySource().add(title_item);

        } catch (Exception e) {

        }
    }

    private void parserCategoryMobilePage(HomeBean homeBean, Elements bodyElement) {
        Elements mobileQueryElementList = bodyElement.first().getElementsByClass("homebox");
        Iterator<Element> queryIterator = mobileQueryElementList.iterator();
        while (queryIterator.hasNext()) {
            Element homeBox = queryIterator.next();
            // getAllElements starts with hd itself, whose text joins every tab title. Removing
            // index 0 drops it, and the remaining titles are matched to the ul lists by position.
            // eachText leaves out elements without text.
            List<String> titles = homeBox.getElementsByClass("hd").first().getAllElements().eachText();
            titles.remove(0);
            LoggerManager.w("strings :　" + titles);
            Elements item_list = homeBox.getElementsByClass("bd tablist").first().getElementsByTag("ul");
            Iterator<Element> item_iterator = item_list.iterator();
            while (item_iterator.hasNext()) {
                Element arrayItem = item_iterator.next();
                // The ul's position picks its tab title. A list past the last title gets an
                // empty one.
                int index = item_list.indexOf(arrayItem);
                HomeBean.Item item = new HomeBean.Item();
                item.setTitle(index < titles.size() ? titles.get(index) : "");
                Elements link_list = arrayItem.getElementsByTag("li");
                Iterator<Element> link_iterator = link_list.iterator();
                while (link_iterator.hasNext()) {
                    Element elementItem = link_iterator.next();
                    // html() keeps any inner markup of the link, and links whose content is blank
                    // are skipped.
                    String itemMessage = elementItem.getElementsByTag("a").html();
                    String itemHref = elementItem.getElementsByTag("a").attr("href");

                    if (TextUtils.isEmpty(itemMessage.trim())) {
                        continue;
                    }
                    LoggerManager.w("itemMessage :　" + itemMessage + "   " + itemHref);
                    item.getArray().add(new LinkBean(itemHref, itemMessage));

                }
                // Five collected links give four entries plus a more link. A ul with no usable
                // link adds no section.
                if (item.getArray().size() > 0) {
                    int more_index = item.getArray().size() - 1;
                    item.setMoreBean(item.getArray().get(more_index));
                    item.getArray().remove(more_index);
                    homeBean.getArraySource().add(item);
                }
                LoggerManager.w("\r\n\r\n　");
            }
        }
    }

    /**
     * Builds one untitled section per ul under MainMenu. span tags are stripped from the link
     * text, and the last link becomes the more link.
     */
    private void parserCategoryPCPage(HomeBean homeBean,Elements bodyElement) {
        Element queryElementList = bodyElement.get(0).getElementById("MainMenu");
        LoggerManager.d("parserCategoryPCPage", "parserCategoryPCPage    " + queryElementList.html());
        Elements all = queryElementList.getElementsByTag("ul");
        Iterator<Element> templeIterator = all.iterator();
        while (templeIterator.hasNext()) {
            Element tempItem = templeIterator.next();
            HomeBean.Item item = new HomeBean.Item();
            Elements link_list = tempItem.getElementsByTag("li");
            Iterator<Element> link_iterator = link_list.iterator();
            while (link_iterator.hasNext()) {
                Element elementItem = link_iterator.next();
                String itemMessage = elementItem.getElementsByTag("a").html()
                        .replace("</span>", "")
                        .replace("<span>", "");
                String itemHref = elementItem.getElementsByTag("a").attr("href");

                if (TextUtils.isEmpty(itemMessage.trim())) {
                    continue;
                }
                LoggerManager.w("itemMessage :　" + itemMessage + "   " + itemHref);
                item.getArray().add(new LinkBean(itemHref, itemMessage));
            }

            if (item.getArray().size() > 0) {
                int more_index = item.getArray().size() - 1;
                item.setMoreBean(item.getArray().get(more_index));
                item.getArray().remove(more_index);
                homeBean.getArraySource().add(item);
            }
            LoggerManager.w("\r\n\r\n　");

        }
    }

    private void parserHomePCRecommengPage(HomeBean homeBean, Elements bodyElement) {
        Element queryElementList = bodyElement.get(0).getElementById("MainBody");
        // Every div at any depth inside the first Post block is visited, including nested ones.
        Elements box = queryElementList.getElementsByClass("Post").first().getElementsByTag("div");
        for (Element item : box) {
            // replace removes only spaces, so a div holding just spaces is skipped, but one
            // holding line breaks is not.
            if (TextUtils.isEmpty(item.html().replace(" ", "")))
                continue;
            HomeBean.Item homeItemBean = new HomeBean.Item();

            if (item.getElementsByTag("h2").first() != null) {
                String content_title = item.getElementsByTag("h2").first().text();
                String href = item.getElementsByTag("h2").first().getElementsByTag("a").attr("href");
                // A div whose h2 text is blank, or that holds no ul, is skipped. A div without h2
                // gets no title from this block.
                if (TextUtils.isEmpty(content_title.trim()) || !item.html().contains("<ul"))
                    continue;
                LoggerManager.d("MainBody", "content_title  " + content_title + "   " + href);
                homeItemBean.setTitle(content_title);
                homeItemBean.setMoreBean(new LinkBean(href, content_title));
            }


            Iterator<Element> iterator = item.getElementsByTag("ul").iterator();
            while (iterator.hasNext()) {
                Element el = iterator.next();
                Elements lis = el.getElementsByTag("li");
                Iterator<Element> iterator1 = lis.iterator();
                while (iterator1.hasNext()) {
                    Element elementItem = iterator1.next();
                    String itemMessage = elementItem.getElementsByTag("a").html();
                    String itemHref = elementItem.getElementsByTag("a").attr("href");

                    if (TextUtils.isEmpty(itemMessage.trim())) {
                        continue;
                    }
                    LoggerManager.w("itemMessage :　" + itemMessage + "   " + itemHref);
                    homeItemBean.getArray().add(new LinkBean(itemHref, itemMessage));
                }
                if (homeItemBean.getArray().size() > 0) {
                    int more_index = homeItemBean.getArray().size() - 1;
                    homeItemBean.setMoreBean(homeItemBean.getArray().get(more_index));
                    homeBean.getArraySource().add(homeItemBean);
                }
            }
        }

    }
}
