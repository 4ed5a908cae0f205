/*
 * Binds each category list row to one CategoryItem: the whole row opens the item's detail screen,
 * and the row shows either an HTML-rendered message summary under the title or a bracketed
 * category label whose title view opens that category's list. The adapter keeps the owning
 * CategoryListFragment so both click listeners can navigate from its activity.
 */
package com.kevin.biz.category;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.kevin.biz.category.viewmodel.repository.CategoryBean;
import com.kevin.widget.biz_category.R;
import com.kevin.widget.ptlrecyclerview.simpleadapter.SimpleAdapter;
import com.kevin.widget.ptlrecyclerview.simpleadapter.ViewHolder;

import java.util.List;

class CategoryItemAdapter extends SimpleAdapter<CategoryBean.CategoryItem> {

    final CategoryListFragment listFragment;

    CategoryItemAdapter(CategoryListFragment categoryListFragment, Context context, List<CategoryBean.CategoryItem> mItemList, int layoutId) {
        super(context, mItemList, layoutId);
        listFragment = categoryListFragment;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, CategoryBean.CategoryItem itemEntry) {
        // A new listener is set on every bind, so a recycled row always opens the item it now
        // shows.
        holder.getConvertView().setOnClickListener(new CategoryItemDetailClickListener(this, itemEntry));//列表整体响应点击事件
        final TextView contentText = holder.getView(R.id.biz_category_list_item_message_txt);
        if (itemEntry.getMessage() != null) {//如果有信息摘要内容
            /**
             * 信息内容实现HTML标签文本输出
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentText.setText(Html.fromHtml(itemEntry.getMessage(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                contentText.setText(Html.fromHtml(itemEntry.getMessage()));
            }
            holder.setText(R.id.biz_category_list_item_title_txt, itemEntry.getTitle());
            // Both views are toggled on every bind because a recycled row may come from the other
            // layout.
            holder.setVisible(R.id.biz_category_list_item_categroy_txt, false);
            holder.setVisible(R.id.biz_category_list_item_message_txt, true);
            // A recycled row may still carry the category listener; a tap on the title goes to the row.
            holder.setOnClickListener(R.id.biz_category_list_item_title_txt, null);
            holder.getView(R.id.biz_category_list_item_title_txt).setClickable(false);
        } else {
            // For category "News" and title "Hello", the title view shows "[News]" and the
            // category view shows "Hello".
            holder.setText(R.id.biz_category_list_item_title_txt, "[" + itemEntry.getCategory() + "]");
            holder.setText(R.id.biz_category_list_item_categroy_txt, itemEntry.getTitle());
            holder.setVisible(R.id.biz_category_list_item_message_txt, false);
            holder.setVisible(R.id.biz_category_list_item_categroy_txt, true);
            holder.setOnClickListener(R.id.biz_category_list_item_title_txt, new CategoryItemCategoryClickListener(this, itemEntry));//列表的分类响应点击事件
        }
    }
}
