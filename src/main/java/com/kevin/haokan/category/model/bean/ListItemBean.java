/*
 * Serializable holder for one video row: five String properties with plain getters and setters and
 * no logic. Values such as read_num and duration stay text, so any parsing or formatting is up to
 * the caller. It does not extend BaseBean, so it has no objectToMap and no toString of its own.
 */
package com.kevin.haokan.category.model.bean;

import java.io.Serializable;

/**
 * One video of the video search JSON; property names are the JSON keys.
 */
public class ListItemBean implements Serializable {
    private String url;
    private String cover_src;
    private String title;
    private String read_num;
    private String duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover_src() {
        return cover_src;
    }

    public void setCover_src(String cover_src) {
        this.cover_src = cover_src;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
