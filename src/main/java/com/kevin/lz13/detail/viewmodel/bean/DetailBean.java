/*
 * Plain data holder for one parsed article page: title, author, time, content, category and
 * category link as strings, a showHtml flag, and a list of recommended articles. Each Recommend
 * pairs a link with a title and is fixed when it is constructed.
 */
package com.kevin.lz13.detail.viewmodel.bean;

import com.kevin.lib.base.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Parsed article page: title, author, time, category, content and the recommended links.
 */
public class DetailBean extends BaseBean {

    private String title;
    private String auth;
    private String time;
    private String content;
    private String category;
    private String categoryLink;
    /**
     * Defaults to false until setShowHtml is called.
     */
    private boolean showHtml;
    /**
     * Stays null until getRecommends is first called, and there is no setter for it.
     */
    private List<Recommend> recommends = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public boolean isShowHtml() {
        return showHtml;
    }

    public void setShowHtml(boolean showHtml) {
        this.showHtml = showHtml;
    }

    /**
     * Created on first read, so the parser can add straight into it.
     */
    public List<Recommend> getRecommends() {
        // The assignment inside the conditional both stores the new list and returns it, so every
        // later call returns that same instance and items added to it persist.
        return recommends == null ? recommends = new ArrayList<>() : recommends;
    }

    /**
     * One recommended article: its link and title.
     */
    public static class Recommend extends BaseBean {
        /**
         * Both values are set only by the constructor, since the class has getters but no setters.
         */
        private String link;
        private String title;

        public Recommend(String link, String title) {
            this.link = link;
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }
}
