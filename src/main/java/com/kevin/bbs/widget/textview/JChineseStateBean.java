package com.kevin.bbs.widget.textview;

import com.kevin.lib.base.bean.BaseBean;

/**
 * The saved language choice (prefs file "JChineseStateBean", key "language"); "" follows the
 * system.
 */
public class JChineseStateBean extends BaseBean {
    private String language = "";

    public JChineseStateBean() {
    }

    public JChineseStateBean(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
