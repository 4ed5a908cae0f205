/*
 * Hosts the language-selection screen as a full-screen activity with a title bar, whose layout
 * holds the list fragment. It binds the title data after setting the layout and slides out to the
 * right when it finishes.
 */
package com.kevin.lz13.mine.language;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.bbs.base.LZ13KCommonActivity;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lib.systemstatusbar.SystemBarConfig;
import com.kevin.lz13.mine.R;
import com.kevin.lz13.mine.databinding.BizLanguageActivityViewData;

@Route(path = "/mine/language/path")
public class BizLanguageActivity extends LZ13KCommonActivity<BizLanguageActivityViewData> {

    @Override
    protected TitleBarBean initTitleBar() {
        return new TitleBarBean("语言", true);
    }

    @Override
    public SystemBarConfig getSystemBarConfing() {
        return super.getSystemBarConfing().setFullScreen(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.biz_language_activity);
        // The title is bound only when both the binding and the title data exist.
        if (null != getBinding() && null != getTitleData()) {
            getBinding().setTitlebean(getTitleData().getValue());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The screen underneath stays still while this one slides out to the right.
        overridePendingTransition(R.anim.slide_none, R.anim.slide_out_right);
    }
}
