/*
 * Holds the three strings that ReloadTipsView.setCustomReloadBean copies into its first tip,
 * second tip and button text; each field is passed to setText as it is, including when unset.
 */
package com.kevin.bbs.widget.reloadview;

public class ReloadBean {
    private String firstTipTxt;
    private String secondTipTxt;
    private String buttonTxt;

    public String getFirstTipTxt() {
        return firstTipTxt;
    }

    public void setFirstTipTxt(String firstTipTxt) {
        this.firstTipTxt = firstTipTxt;
    }

    public String getSecondTipTxt() {
        return secondTipTxt;
    }

    public void setSecondTipTxt(String secondTipTxt) {
        this.secondTipTxt = secondTipTxt;
    }

    public String getButtonTxt() {
        return buttonTxt;
    }

    public void setButtonTxt(String buttonTxt) {
        this.buttonTxt = buttonTxt;
    }

}
