/*
 * Holds one category: its search key, its cover address, the search results fetched for it, and
 * paging flags. The whole bean, results included, travels to the list screen as a serializable
 * route argument.
 */
package com.kevin.haokan.category.model.bean;

import com.kevin.lib.base.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HaoKanCategoryBean extends BaseBean implements Serializable {

    private String title;
    private String imageSrc;
    private String searchKey;
    private boolean loadOrMoreData;// 是否加载更多
    /**
     * Starts at 1 until something sets it.
     */
    private int hasMore = 1; // 是否还有更多
    private List<ListItemBean> arraySource = null;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public boolean isLoadOrMoreData() {
        return loadOrMoreData;
    }

    public void setLoadOrMoreData(boolean loadOrMoreData) {
        this.loadOrMoreData = loadOrMoreData;
    }

    /**
     * The list is created on first use, so callers never get null and can call isEmpty or clear on
     * it directly. The repository refills this returned list in place.
     */
    public List<ListItemBean> getArraySource() {
        if (arraySource == null) {
            arraySource = new ArrayList<>();
        }
        return arraySource;
    }

    public void setArraySource(List<ListItemBean> arraySource) {
        this.arraySource = arraySource;
    }

    public int getHasMore() {
        return hasMore;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }
}
