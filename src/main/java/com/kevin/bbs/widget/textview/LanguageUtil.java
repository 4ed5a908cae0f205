/*
 * Chooses the display language, preferring a choice saved through DataXmlManager and otherwise
 * deriving one from the system locale. It converts simplified Chinese to traditional only when
 * that language is zh_tw. It also builds the list of selectable languages, whose selection mirrors
 * the saved flag.
 */
package com.kevin.bbs.widget.textview;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.kevin.lib.base.database.xml.DataXmlManager;
import com.kevin.lib.util.AppUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import taobe.tec.jcc.JChineseConvertor;

public class LanguageUtil {
    /**
     * 根据当前语言转化文本
     *
     * @param text 准备处理的text
     * @return str
     */
    public static String formateText(String text) {
        String currentLanguage = getLanguage();
        // Only zh_tw changes the text; zh_cn, en and any other value return it unchanged.
        switch (currentLanguage) {
            case "zh_tw":
                return formateTextS2T(text);
            case "en":
            default:
                return text;
        }
    }

    /**
     * @param text 简体转化繁体中文
     * @return
     */
    public static String formateTextS2T(String text) {
        try {
            return JChineseConvertor.getInstance().s2t(text);
        } catch (IOException e) {
        }
        return text;
    }

    /**
     * @param text 繁体转化简体中文
     * @return
     */
    public static String formateTextT2S(String text) {
        try {
            return JChineseConvertor.getInstance().t2s(text);
        } catch (IOException e) {
        }
        return text;
    }

    /**
     * 获取当前语言，优先使用保存的设置，否则取系统语言
     *
     * @return 语言
     */
    private static String getLanguage() {
        Resources resources = AppUtil.getContext().getResources();
        Configuration config = resources.getConfiguration();
        Locale locale = config.locale;
        String savedLanguage = getLanguageData();
        // A saved choice overrides the locale entirely, so the result can be any string that
        // saveData stored.
        if (!savedLanguage.equals("")) {
            return savedLanguage;
        }
        String currentLanguage = locale.getLanguage();
        // Examples: locale zh-HK gives zh_tw, zh-SG gives zh_cn through the inner else, and fr
        // gives zh_cn through the final else.
        if (currentLanguage.endsWith("zh")) {
            String country = locale.getCountry();
            if (country.equalsIgnoreCase("cn")) {
                currentLanguage = "zh_cn";
            } else if (country.equalsIgnoreCase("tw") || country.equalsIgnoreCase("hk")) {
                currentLanguage = "zh_tw";
            } else {
                currentLanguage = "zh_cn";
            }
        } else if (currentLanguage.endsWith("en")) {
            currentLanguage = "en";
        } else {   //默认为简体中文
            currentLanguage = "zh_cn";
        }
        return currentLanguage;
    }

    public static List<LanguageItem> getLanguageSource() {
        String savedLanguage = getLanguageData();
        List<LanguageItem> sources = new ArrayList<LanguageItem>() {
            {
                add(new LanguageItem("\u8ddf\u968f\u7cfb\u7edf", "", true));
                add(new LanguageItem("\u7b80\u4f53", "zh_cn", false));
                add(new LanguageItem("\u7e41\u4f53", "zh_tw", false));
            }
        };
        for (LanguageItem i : sources) {
            // Selection is recomputed on each call from the saved flag, which overwrites the true
            // passed to the first item; a saved flag that matches no item leaves none selected.
            i.setSelected(i.getFlag().equals(savedLanguage));
        }
        return sources;
    }

    public static String getLanguageChar() {
        List<LanguageItem> items = getLanguageSource();
        for (LanguageItem i : items) {
            if (i.isSelected()) {
                // Returns the label of the first selected item; when none is selected, the
                // fallback below is the same label as the first item.
                return i.getMessasge();
            }
        }
        return "\u8ddf\u968f\u7cfb\u7edf";
    }

    public static boolean saveData(String language) {
        return DataXmlManager.getInstance(AppUtil.getContext())
                .saveLocalItem(new JChineseStateBean(language));
    }

    public static String getLanguageData() {
        // Reads the persisted state bean on every call; its language is the value getLanguage
        // checks before the locale.
        JChineseStateBean bean = (JChineseStateBean) DataXmlManager.getInstance(AppUtil.getContext()).getSaveLocalItem(JChineseStateBean.class);
        return bean.getLanguage();
    }

}
