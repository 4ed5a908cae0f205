/*
 * Fragment that shows a title bar and a web view through its data binding. initView hands the bean
 * from getTitleBarBean to the binding. A click on the title bar's right image opens the search
 * route through ARouter with enter and exit animations. onRefreshView loads a fixed page into the
 * web view, and each binding access first checks that a binding exists.
 */
package com.kevin.lz13.find;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.bbs.base.fragment.BaseKFragment;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.lz13.find.databinding.BizFindFragmentViewData;

public class BizFindFragment extends BaseKFragment<BizFindFragmentViewData>
{
    @Override
    protected int layoutId() {
        return R.layout.biz_find_fragment;
    }
    
    @Override
    protected void initView(final Bundle bundle) {
        // Skipped when there is no binding, so the title is set only once a binding exists.
        if (this.getBinding() != null) {
            this.getBinding().setTitlebean(this.getTitleBarBean());
        }
    }
    
    @Override
    protected TitleBarBean getTitleBarBean() {
        // Builds a fresh bean on each call and turns on the right image with the search icon.
        return new TitleBarBean("\u53d1\u73b0", false).showRightImage(true, R.mipmap.biz_root_title_bar_search_icon);
    }
    
    @Override
    public void onTitleBarRightImageClick(final View view) {
        super.onTitleBarRightImageClick(view);
        (ARouter.getInstance().build("/search/path").withTransition(R.anim.push_right_scale_in, R.anim.slide_none)).navigation(this.getActivity());
    }
    
    private void loadWebUrl() {
        if (this.getBinding() != null) {
            this.getBinding().bizFindWebview.loadUrl("https://haokan.baidu.com/haokan/wiseauthor?app_id=YOUR_APP_ID");
        }
    }
    
    @Override
    public void onRefreshView() {
        super.onRefreshView();
        this.loadWebUrl();
    }
}
