package com.kevin.biz.category;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kevin.aspectj.click.AspectjClickLimit;
import com.kevin.biz.category.viewmodel.repository.CategoryBean;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.widget.biz_category.R;

/**
 * Opens the category route for the item's own category, sending categoryLink and category as the
 * LinkBean read from "/Category/ARG1".
 */
class CategoryItemCategoryClickListener implements View.OnClickListener {

    final CategoryBean.CategoryItem item;
    final CategoryItemAdapter adapter;

    CategoryItemCategoryClickListener(CategoryItemAdapter adapter, CategoryBean.CategoryItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @AspectjClickLimit
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/Category/activity/path")
                .withSerializable("/Category/ARG1", new LinkBean(item.getCategoryLink(), item.getCategory()))
                .withTransition(R.anim.slide_in_right, R.anim.slide_none)
                .navigation(adapter.listFragment.getActivity());
    }
}
