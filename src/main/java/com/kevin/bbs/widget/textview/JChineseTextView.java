/*
 * Converts every text it shows to the current language by watching its own changes. Any change
 * that alters the text is replaced with the result of LanguageUtil.formateText, and text present
 * at construction is converted once before the watcher is attached.
 */
package com.kevin.bbs.widget.textview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.kevin.lib.log.LoggerManager;

/**
 * 这个是支持自动文字切换的TextView的控件
 */

public class JChineseTextView extends AppCompatTextView implements TextWatcher {


    private String beforeText = null;

    public JChineseTextView(Context context) {
        super(context);
        initWatch();
    }

    public JChineseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWatch();
    }

    public JChineseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWatch();
    }

    private void initWatch() {
        if (getText() != null && !"".equals(getText()))
            settext(getText().toString());
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        LoggerManager.e("afterTextChange : " + s + "   " + beforeText);
        // Calling settext here fires the watcher again; the chain ends once a round produces text
        // equal to the text it replaced, which happens when the conversion leaves the text
        // unchanged.
        if (!beforeText.equals(s.toString())) settext(s.toString());
    }

    public void settext(String str) {
        this.setText(LanguageUtil.formateText(str));
    }
}
