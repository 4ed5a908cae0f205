/*
 * Link-and-title value that extends BaseBean, so its toString lists link, title and type, the
 * three fields declared here. The type defaults to 0.
 */
package com.kevin.lib.base.bean;

/**
 * A titled link; type 1 marks a section header in the home list.
 */
public class LinkBean extends BaseBean {
    private String link;
    private String title;
    private int type;

    public LinkBean() {
    }

    public LinkBean(String link, String title) {
        this.link = link;
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns this so the type can be chained onto construction, e.g. new LinkBean(link,
     * title).setType(1).
     */
    public LinkBean setType(int type) {
        this.type = type;
        return this;
    }
}
