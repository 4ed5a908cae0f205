/*
 * Holds one parsed home page: a list of Items, each a section with a title, a more link and entry
 * links, plus a flat list of category links. Both lists and each Item's link list are created on
 * first access, so these getters never return null and callers add to the lists in place.
 */
package com.kevin.widget.root.category.viewmodel.repository.bean;

import com.kevin.lib.base.bean.BaseBean;
import com.kevin.lib.base.bean.LinkBean;

import java.util.ArrayList;

public class MainBean extends BaseBean {


    private ArrayList<Item> arraySource = null;

    private ArrayList<LinkBean> arraySoruceCategory = null;

    public ArrayList<Item> getArraySource() {
        if (arraySource == null) {
            arraySource = new ArrayList<>();
        }
        return arraySource;
    }

    public ArrayList<LinkBean> getArraySoruceCategory() {
        if (arraySoruceCategory == null) {
            arraySoruceCategory = new ArrayList<>();
        }
        return arraySoruceCategory;
    }


    /**
     * One page section: its title, a link with its label, and the links listed under it.
     */
    public static class Item extends BaseBean {
        private String title;
        private LinkBean moreBean;
        private ArrayList<LinkBean> array;

        public Item() {

        }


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
            if (array == null) {
                array = new ArrayList<>();
            }
            return array;
        }
    }
}
