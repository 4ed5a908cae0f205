/*
 * Carries the parsed home page. arraySource holds titled sections, each with a more link and its
 * own link list, and arraySoruceCategory holds flat category links. Each list getter creates an
 * empty list on first use and keeps it, so parsers add straight to the returned list and never
 * receive null.
 */
package com.kevin.widget.root.home.viewmodel.bean;

import com.kevin.lib.base.bean.BaseBean;
import com.kevin.lib.base.bean.LinkBean;

import java.util.ArrayList;

public class HomeBean extends BaseBean {

    private ArrayList<Item> arraySource = null;
    private ArrayList<LinkBean> arraySoruceCategory = null;

    public ArrayList<Item> getArraySource() {
        return arraySource == null ? arraySource = new ArrayList<>() : arraySource;
    }

    public ArrayList<LinkBean> getArraySoruceCategory() {
        return arraySoruceCategory == null ? arraySoruceCategory = new ArrayList<>() : arraySoruceCategory;
    }

    public static class Item extends BaseBean {
        private String title;
        private LinkBean moreBean;
        private ArrayList<LinkBean> array;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public LinkBean getMoreBean() {
            return moreBean;
        }

        public void setMoreBean(LinkBean moreBean) {
            this.moreBean = moreBean;
        }

        public ArrayList<LinkBean> getArray() {
            return array == null ? array = new ArrayList<>() : array;
        }
    }
}
