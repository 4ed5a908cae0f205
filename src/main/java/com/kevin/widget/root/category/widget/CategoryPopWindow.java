/*
 * Shows the cached category links as a three-column grid in a popup that fills its parent, and
 * reports which one the user taps. init must run first, because it builds the view and the
 * PopupWindow and fills the grid from the saved list. The show and dismiss methods act on that
 * window. Each show call does nothing while the popup is already showing, and each dismiss call
 * does nothing while it is hidden. A tap closes the popup before the item listener is told.
 */
package com.kevin.widget.root.category.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kevin.bbs.widget.RecycleAdapter;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.base.database.xml.DataXmlManager;
import com.kevin.lib.util.AppUtil;
import com.kevin.widget.root.R;

import java.util.List;

public class CategoryPopWindow {

    private PopupWindow pop;

    private RecyclerView mRecycler = null;


    private Context context;


    public CategoryPopWindow(Context context) {
        this.context = context;
    }

    /**
     * Returns this so calls can be chained. Calling it again builds a new window and adapter and
     * replaces the old ones in the fields.
     */
    public CategoryPopWindow init(PopupWindow.OnDismissListener onDismissListener) {
        View view = View.inflate(context, R.layout.biz_root_fragment_category_pop, null);
        mRecycler = view.findViewById(R.id.biz_root_fragment_category_pop_content_cv);
        ImageView ivClose = view.findViewById(R.id.biz_root_fragment_category_pop_item_close);
        // pop is read only when the icon is clicked, by which time the assignment below has run.
        ivClose.setOnClickListener(v -> pop.dismiss());
        // The last argument makes the popup focusable, and both sizes match the parent.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置外部可点击，这样在外部点击可隐藏popWindow
        pop.setOutsideTouchable(true);
        //设置popWindow得背景图，如果不设置的话，点击外部不会隐藏
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), 100);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bmp));
        if (onDismissListener != null)
            pop.setOnDismissListener(onDismissListener);
        return setSource();
    }

    private CategoryPopWindow setSource() {
        // The list is read only once, here, so categories saved later reach the grid only on a new
        // init.
        List<LinkBean> dataSource = DataXmlManager.getInstance(AppUtil.getContext()).getSaveArray(LinkBean.class);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        mRecycler.setLayoutManager(layoutManager);

        mRecycler.setAdapter(new RecycleAdapter<LinkBean>(dataSource) {
            @Override
            public View getItemView(ViewGroup parent) {
                return LayoutInflater.from(CategoryPopWindow.this.context).inflate(R.layout.biz_root_fragment_category_pop_item, null);
            }

            @Override
            public void onbindDataView(View convertView, LinkBean itemData, int position) {
                setText(convertView, R.id.biz_root_fragment_category_pop_item_txt, itemData.getTitle());
                // The listener field is read at click time, so it may be set after init. position
                // is the adapter position of the tapped cell.
                convertView.findViewById(R.id.biz_root_fragment_category_pop_item_layout).setOnClickListener(v -> {
                    dissmiss();
                    if (onPopItemClickListener != null) {
                        onPopItemClickListener.onItemClick(itemData, position);
                    }
                });
            }
        });
        return this;
    }


    public void showAsDropDown(View anchor) {
        if (pop != null && !pop.isShowing()) {
            pop.showAsDropDown(anchor);
        }
    }


    /**
     * @param xoff x偏移量
     * @param yoff y偏移量
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (pop != null && !pop.isShowing()) {
            pop.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * @param parent 父类
     * @param x      偏移量
     * @param y      偏移量
     */
    public void showAtLocation(View parent, int x, int y) {
        if (pop != null && !pop.isShowing()) {
            // The AnimTop style is set only on this path; the drop-down shows keep whatever style
            // the window already has.
            pop.setAnimationStyle(R.style.AnimTop);
            pop.showAtLocation(parent, Gravity.CENTER_VERTICAL, x, y);
        }
    }

    public void dissmiss() {
        if (pop != null && pop.isShowing())
            pop.dismiss();
    }

    /**
     * The given listener replaces any earlier one before dismissing, so it is the one told of this
     * dismissal. A null listener keeps the old one.
     */
    public void dismiss(PopupWindow.OnDismissListener onDismissListener) {
        if (onDismissListener != null && pop != null) {
            pop.setOnDismissListener(onDismissListener);
        }
        dissmiss();
    }

    /**
     * Unlike dismiss, this uses pop without a null check, so it needs init to have run.
     */
    public CategoryPopWindow setDismiss(PopupWindow.OnDismissListener onDismissListener) {
        if (onDismissListener != null) {
            pop.setOnDismissListener(onDismissListener);
        }
        return this;
    }


    private OnPopItemClickListener onPopItemClickListener = null;


    public CategoryPopWindow setOnPopItemClickListener(OnPopItemClickListener onPopItemClickListener) {
        this.onPopItemClickListener = onPopItemClickListener;
        return this;
    }

    /**
     * Receives the tapped link and its index in the grid.
     */
    public interface OnPopItemClickListener {

        void onItemClick(LinkBean bean, int index);

    }

}
