package com.kevin.biz.category.viewmodel.repository;

import com.kevin.lib.base.bean.BaseBean;
import com.kevin.lib.base.bean.LinkBean;

import java.util.ArrayList;

/**
 * One parsed page of a category list: its rows, the link to the next page and whether it is the
 * last one.
 */
public class CategoryBean extends BaseBean {
    private ArrayList<CategoryItem> arraySource = null;
    private boolean lastPage;
    private LinkBean nextPageBean;
    /** true for the first page (refresh), false for a page loaded after it **/
    private boolean refreshOrMore;

    public ArrayList<CategoryItem> getArraySource() {
        return arraySource == null ? arraySource = new ArrayList<>() : arraySource;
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
     * One row: an article, with its category and, when the page gives one, a summary and date.
     */
    public static class CategoryItem extends BaseBean {
        private String title;
        private String link;
        private String message;
        private String category;
        private String categoryLink;
        private String postMonth;
        private String postDay;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategoryLink() {
            return categoryLink;
        }

        public void setCategoryLink(String categoryLink) {
            this.categoryLink = categoryLink;
        }

        public void setPostMonth(String postMonth) {
            this.postMonth = postMonth;
        }

        public void setPostDay(String postDay) {
            this.postDay = postDay;
        }
    }
}
