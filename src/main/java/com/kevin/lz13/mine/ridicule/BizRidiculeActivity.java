/*
 * Screen registered on a router path that inflates its layout, passes the base class's title bar
 * value to the binding, and slides out to the right when it closes.
 */
package com.kevin.lz13.mine.ridicule;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.bbs.base.LZ13KCommonActivity;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.mine.R;
import com.kevin.lz13.mine.databinding.BizRidiculeActivityViewData;

@Route(path = "/mine/ridicule/path")
public class BizRidiculeActivity extends LZ13KCommonActivity<BizRidiculeActivityViewData>
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.biz_ridicule_activity);

        // Both the binding and the title LiveData can be null, so the title is bound only when
        // both exist; the bound value itself may still be null.
        if (null != getBinding() && null != getTitleData())
            getBinding().setTitlebean(getTitleData().getValue());
    }

    @Override
    protected TitleBarBean initTitleBar()
    {
        return new TitleBarBean("吐槽", true);
    }

    @Override
    public void finish()
    {
        super.finish();
        // Called after super.finish() so this exit animation replaces the default transition for
        // the closing activity.
        overridePendingTransition(R.anim.slide_none, R.anim.slide_out_right);
    }
}
