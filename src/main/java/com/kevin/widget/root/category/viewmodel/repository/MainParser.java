/*
 * Turns the home page HTML into a MainBean in three passes that share one bean. The hot-post box
 * becomes the first Item, each later cmbox section becomes a further Item, and the main menu links
 * become the category list. The category pass reads the first Item, so the hot pass must run
 * before it. Every link found has https rewritten to http. Each pass expects the elements it looks
 * for to exist; a missing one makes first() return null and the pass throws.
 */
package com.kevin.widget.root.category.viewmodel.repository;

import com.kevin.bbs.parsehtml.AbstractHtmlParser;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.log.LoggerManager;
import com.kevin.widget.root.category.viewmodel.repository.bean.MainBean;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainParser extends AbstractHtmlParser<MainBean> {

    public MainParser(String html, IParseHtmlCallback<MainBean> callback) {
        super(html, callback);
    }

    @Override
    protected MainBean initBean() {
        return new MainBean();
    }

    /**
     * Parsing happens only when a callback is set; without one, the result of getBean() is
     * returned without any parsing. getElementsByTag also matches the element it is called on, so
     * eleources holds the body itself and its html() is the whole page body.
     */
    @Override
    public MainBean excuteParse() {
        Document mDoc = Jsoup.parse(htmlContent);
        Element mBody = mDoc.body();
        if (mCallback != null) {
            Elements eleources = mBody.getElementsByTag("body");
            MainBean bean = getBean();
            bean.setSourceData(eleources.html());
            //  ----------------------------  获取热帖
            parserHot(bean, eleources);
            //  ----------------------------  获取列表
            parserList(bean, eleources);
            //  ----------------------------  分类
            parerCategory(bean, eleources);
            // The callback hears of the bean only after all three passes have filled it.
            mCallback.onParseHtmlSuccess(bean);
        }
        return getBean();
    }


    //  ----------------------------  获取热帖

    private void parserHot(MainBean bean, Elements eleources) {

        // Only the first div with class cmbox is read here. The first anchor in its lz13Title
        // block gives the section title and link, and the last anchor gives the more text.
        Element cmbox = eleources.select("div.cmbox").first();
        MainBean.Item item = new MainBean.Item();
        Element cmTitle = cmbox.getElementsByClass("lz13Title").first();
        String title = cmTitle.getElementsByTag("a").first().attr("title");
        String link = cmTitle.getElementsByTag("a").first().attr("href");
        String moreTxt = cmTitle.getElementsByTag("a").last().html();
        item.setTitle(title);
        item.setMoreBean(new LinkBean(link, moreTxt));

        Element cmlist = cmbox.getElementsByClass("cmList2").first();
        Elements lis = cmlist.select("li");
        for (Element li : lis) {
            Element aLabel = li.getElementsByTag("a").first();
            String innerLink = aLabel.attr("href");
            //将https替换成http
            if (innerLink.contains("https")) {
                innerLink = innerLink.replace("https", "http");
            }
            String innerTxt = aLabel.html();
            item.getArray().add(new LinkBean(innerLink, innerTxt));
        }

        bean.getArraySource().add(item);

    }

    //  ----------------------------  获取列表
    private void parserList(MainBean bean, Elements eleources) {
        //取所有class以cmbox开头的div，第一个除外
        Elements cmboxs = eleources.select("div[class~=^cmbox]");
        // The ~= selector tests the class attribute against the regular expression ^cmbox, so
        // class="cmbox2" or "cmbox left" match as well as "cmbox". The first match is skipped; on
        // a page with no match, remove(0) throws.
        cmboxs.remove(0);
        LoggerManager.d(cmboxs.html());
        for (Element cmbox : cmboxs) {
            MainBean.Item item = new MainBean.Item();
            // These sections use the cmTitle and cmList classes, not the lz13Title and cmList2
            // classes of the hot box.
            Element cmTitle = cmbox.getElementsByClass("cmTitle").first();
            String title = cmTitle.getElementsByTag("a").first().attr("title");
            String link = cmTitle.getElementsByTag("a").first().attr("href");
            String moreTxt = cmTitle.getElementsByTag("a").last().html();
            item.setTitle(title);
            item.setMoreBean(new LinkBean(link, moreTxt));

            Element cmlist = cmbox.getElementsByClass("cmList").first();
            Elements lis = cmlist.select("li");
            for (Element li : lis) {
                Element aLabel = li.getElementsByTag("a").first();
                String innerLink = aLabel.attr("href");
                //将https替换成http
                if (innerLink.contains("https")) {
                    innerLink = innerLink.replace("https", "http");
                }
                String innerTxt = aLabel.html();
                item.getArray().add(new LinkBean(innerLink, innerTxt));
            }

            bean.getArraySource().add(item);
        }


    }


    /**
     * Each menu li gives one category, taken from its anchor's title and href, in page order.
     */
    private void parerCategory(MainBean bean, Elements eleources) {
        Element mainMenu = eleources.select("div#MainMenu").first();
        LoggerManager.d("mainMenu " + mainMenu.html());
        Elements menuLis = mainMenu.select("li");
        for (Element li : menuLis) {
            Element a = li.getElementsByTag("a").first();
            String title = a.attr("title");
            String link = a.attr("href");
            //将https替换成http
            if (link.contains("https")) {
                link = link.replace("https", "http");
            }
            bean.getArraySoruceCategory().add(new LinkBean(link, title));
        }
        // The hot section's link is put in front at index 0, so three menu items give a list of
        // four links with the hot link first. This reads the Item added by the hot pass and fails
        // if arraySource is empty.
        MainBean.Item topBean = bean.getArraySource().get(0);
        bean.getArraySoruceCategory().add(0, new LinkBean(topBean.getMoreBean().getLink().replace("https", "http"), topBean.getTitle()));
    }
}
