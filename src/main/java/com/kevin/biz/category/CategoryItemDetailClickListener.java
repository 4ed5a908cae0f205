package com.kevin.biz.category;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.aspectj.click.AspectjClickLimit;
import com.kevin.biz.category.viewmodel.repository.CategoryBean;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.widget.biz_category.R;

/**
 * Opens the detail route for one item, passing its link and title as a LinkBean under
 * "/Detail/ARG1". Navigation starts from the owning fragment's activity.
 */
class CategoryItemDetailClickListener implements View.OnClickListener {

    final CategoryBean.CategoryItem item;
    final CategoryItemAdapter adapter;

    CategoryItemDetailClickListener(CategoryItemAdapter adapter, CategoryBean.CategoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @AspectjClickLimit
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/Detail/activity/path")
                .withTransition(R.anim.slide_in_right, R.anim.slide_none)
                .withSerializable("/Detail/ARG1", new LinkBean(item.getLink(), item.getTitle()))
                .navigation(adapter.listFragment.getActivity());
    }
}
