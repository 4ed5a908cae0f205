/*
 * Turns JSON text set on the view into a formatted article: a bold, centred title, a line break,
 * then the body as plain text or as parsed HTML. It keeps the parent's watcher registration but
 * replaces both callbacks. Only text that changed and parses as a JSON object is rewritten, and
 * the title and body pass through the language conversion.
 */
package com.kevin.bbs.widget.textview;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.util.AttributeSet;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kevin.bbs.tools.SpannableStringUtils;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.util.UiUtil;

/**
 * 这个是多行新闻显示的输出控件
 */

public class JChineseContentView extends JChineseTextView {
    public JChineseContentView(Context context) {
        super(context);
    }

    public JChineseContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JChineseContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String beforeText = null;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Text before the change, compared in afterTextChanged to skip events that leave the text
        // as it was.
        beforeText = s.toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        LoggerManager.e("afterTextChange : " + s + "   " + beforeText);
        // The rendered article fires this method again through setText, but it is parsed again
        // only if it also looks like a JSON object. Text that is not JSON stays as set, without
        // the parent's language conversion.
        if (!beforeText.equals(s.toString())
                && isJSONString(s.toString())) {
            setContentTxt(JSON.parseObject(s.toString(), JChineseContentBean.class));
        }
    }

    /**
     * 设置文案
     * @param contentBean
     */
    private void setContentTxt(JChineseContentBean contentBean) {
        // Both branches convert the title and body with LanguageUtil.formateText, the body after
        // UiUtil.removeN; only the HTML branch then runs the body through Html.fromHtml, so its
        // tags render instead of showing as text.
        if (!contentBean.isShowHtml()) {
            setText(SpannableStringUtils.getBuilder("")
                    .append(LanguageUtil.formateText(contentBean.getTitle()))
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .setBold()
                    .append(Html.fromHtml("<br>"))
                    .append("\r\n" + LanguageUtil.formateText(UiUtil.removeN(contentBean.getContent())))
                    .create());
        } else {
            setText(SpannableStringUtils.getBuilder("")
                    .append(LanguageUtil.formateText(contentBean.getTitle()))
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .setBold()
                    .append(Html.fromHtml("<br>"))
                    .append("\r\n")
                    .append(Html.fromHtml(LanguageUtil.formateText(UiUtil.removeN(contentBean.getContent()))))
                    .create());
        }
    }

    private boolean isJSONString(String json) {
        // The brace check rejects non-object text before any parsing, so "[1]" returns false at
        // once; any exception from the parse also gives false.
        if (null != json && !json.isEmpty() && json.startsWith("{") && json.endsWith("}")) {
            try {
                JSONObject.parse(json);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;

    }
    public static class JChineseContentBean {
        private String title = null;
        private String content = null;
        private boolean showHtml;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isShowHtml() {
            return showHtml;
        }

        public void setShowHtml(boolean showHtml) {
            this.showHtml = showHtml;
        }

    }
}
