/*
 * Shows the about screen routed at "/mine/about/path", sets its title bar from initTitleBar and
 * slides out to the right on finish.
 */
package com.kevin.lz13.mine.about;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.bbs.base.LZ13KCommonActivity;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.mine.R;
import com.kevin.lz13.mine.databinding.BizAboutActivityViewData;

@Route(path = "/mine/about/path")
public class BizMineAboutActivity extends LZ13KCommonActivity<BizAboutActivityViewData> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.biz_about_activity);
        // Guarded against a missing binding; the title bean is built directly here, whereas
        // BizCollectActivity reads it from getTitleData.
        if (getBinding() != null) {
            getBinding().setTitlebean(initTitleBar());
        }
    }

    @Override
    protected TitleBarBean initTitleBar() {
        return new TitleBarBean("关于", true);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_none, R.anim.slide_out_right);
    }
}
