package com.kevin.lz13.search.viewmodel.bean;

import com.kevin.lib.base.bean.BaseBean;
import com.kevin.lib.base.bean.LinkBean;

import java.util.List;

/**
 * One parsed page of search results: its rows, the link to the next page and whether it is the
 * last one.
 */
public class SearchListBean extends BaseBean {
    private List<SearchBean> arraySource;
    private boolean lastPage;
    private LinkBean nextPageBean;
    /** true for the first page (refresh), false for a page loaded after it **/
    private boolean refreshOrMore;

    public List<SearchBean> getArraySource() {
        return arraySource;
    }

    public void setArraySource(List<SearchBean> arraySource) {
        this.arraySource = arraySource;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public LinkBean getNextPageBean() {
        return nextPageBean;
    }

    public void setNextPageBean(LinkBean nextPageBean) {
        this.nextPageBean = nextPageBean;
    }

    public boolean isRefreshOrMore() {
        return refreshOrMore;
    }

    public void setRefreshOrMore(boolean refreshOrMore) {
        this.refreshOrMore = refreshOrMore;
    }

    /**
     * One result row: title, summary, the result link and its date.
     */
    public static class SearchBean extends BaseBean {
        private String title;
        private String message;
        private String link;
        private String date;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
