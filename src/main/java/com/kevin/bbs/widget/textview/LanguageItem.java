package com.kevin.bbs.widget.textview;

/**
 * One row of the language list: its label, the flag that is saved, and whether it is chosen.
 */
public class LanguageItem {
    private final String messasge;
    private final String flag;
    private boolean selected;

    public LanguageItem(String messasge, String flag, boolean selected) {
        this.messasge = messasge;
        this.flag = flag;
        this.selected = selected;
    }

    public String getMessasge() {
        return messasge;
    }

    public String getFlag() {
        return flag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
