/*
 * Bottom tab bar: a vertical layout holding a thin separator line above a horizontal row of
 * BottomBarItem views. Callers queue items with addItemMessage, then call notificationChangeDate
 * to give each item an equal share of the width, attach click handling and apply the stored
 * selection. refreshItemState recolors, enables or disables, and marks every item. A click runs
 * refreshItemState before reporting the item and its index to the OnBottomBarClickListener. The
 * separator and row are attached only on the first pre-draw pass, so contentLayout can be filled
 * before it is shown.
 */
package com.kevin.lib.widget.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kevin.lib.R;
import com.kevin.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * des:底部导航栏
 */

public class BottomBar extends LinearLayout {

    private LinearLayout contentLayout;
    private TextView separatorTxt;

    /**
     * Field initializers run after the LinearLayout constructor, so getContext() already returns
     * the context here.
     */
    private int separatorColor = ContextCompat.getColor(getContext(), R.color.statussepColor);
    private int textNormalColor = ContextCompat.getColor(getContext(), R.color.statusTxtNormalColor);
    private int textSelectedColor = ContextCompat.getColor(getContext(), R.color.statusTxtSelectedColor);

    private List<BottomBarItem> arrayItems;

    private int itemSelectedIndex = 0;
    public BottomBar(Context context) {
        super(context);
        initView();
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        contentLayout = new LinearLayout(getContext());

        setOrientation(LinearLayout.VERTICAL);
        // Runs once: the listener removes itself, adds the separator and the row, and returns
        // false to cancel this frame so the new children are laid out before anything is drawn.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);

                separatorTxt = new TextView(getContext());
                separatorTxt.setBackgroundColor(separatorColor);

                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, Util.dp2px(getContext(), 0.8f));
                separatorTxt.setLayoutParams(lp);
                addView(separatorTxt);

                lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                contentLayout.setLayoutParams(lp);
                contentLayout.setOrientation(LinearLayout.HORIZONTAL);
                addView(contentLayout);
                return false;
            }
        });

        arrayItems = new ArrayList<>(4);
    }

    public void addItemMessage(int iconId, int txtId) {
        BottomBarItem bottomBarItem = new BottomBarItem(getContext());
        bottomBarItem.setTitle(txtId);
        bottomBarItem.setIcon(iconId);

        arrayItems.add(bottomBarItem);
    }

    public void notificationChangeDate() {
        // The weight sum equals the item count, and each item has width 0 and weight 1, so four
        // items get a quarter of the row each.
        contentLayout.setWeightSum(arrayItems.size());
        for (BottomBarItem item : arrayItems) {
            item.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // indexOf finds the clicked item's position. The selected item is disabled, so
                    // it produces no click until another item is chosen.
                    int index = arrayItems.indexOf(v);
                    refreshItemState(index);

                    if (onBottomBarClickListener != null) {
                        onBottomBarClickListener.onBottomBarLinstener(arrayItems.get(index), index);
                    }
                }
            });

            contentLayout.addView(item);
            item.setClipChildren(false);
        }

        // Needs at least one item and a stored index inside the list, because refreshItemState
        // reads arrayItems.get(index). With an empty list that call throws
        // IndexOutOfBoundsException.
        refreshItemState(itemSelectedIndex);
    }

    public void setSeparatorColor(int separatorColor) {
        if (this.separatorColor != separatorColor) {
            this.separatorColor = separatorColor;
            // separatorTxt stays null until the first pre-draw pass, which then creates it with
            // the stored color.
            if (separatorTxt != null) {
                separatorTxt.setBackgroundColor(separatorColor);
            }
        }
    }

    public void setTextColor(int textColorNormal, int textColorSelected) {
        if (this.textNormalColor != textColorNormal) {
            this.textNormalColor = textColorNormal;
        }

        if (this.textSelectedColor != textColorSelected) {
            this.textSelectedColor = textColorSelected;
        }

        // Applies the new colors to every item at once, so it needs the same non-empty list as
        // refreshItemState.
        refreshItemState(getItemSelectedIndex());
    }

    public int getItemSelectedIndex() {
        return itemSelectedIndex;
    }

    /**
     * Only stores the index; it takes visible effect at the next notificationChangeDate or
     * refreshItemState call.
     */
    public void setItemSelectedIndex(int itemSelectedIndex) {
        this.itemSelectedIndex = itemSelectedIndex;
    }

    /**
     * The index must lie within arrayItems. Every other item gets the normal color and becomes
     * enabled and unselected. The chosen item then gets the selected color, is disabled and marked
     * selected, and its index is stored.
     */
    public void refreshItemState(int index) {
        for (BottomBarItem item : arrayItems) {
            if (arrayItems.indexOf(item) == index) {
                continue;
            }
            item.setTitleColor(textNormalColor);
            item.setEnabled(true);
            item.setSelectedState(false);
        }

        BottomBarItem item = arrayItems.get(index);
        item.setTitleColor(textSelectedColor);
        item.setEnabled(false);
        item.setSelectedState(true);

        setItemSelectedIndex(index);
    }

    public void setOnBottomBarClickListener(OnBottomBarClickListener onBottomBarClickListener) {
        this.onBottomBarClickListener = onBottomBarClickListener;
    }

    public interface OnBottomBarClickListener {
        void onBottomBarLinstener(BottomBarItem item, int index);
    }

    private OnBottomBarClickListener onBottomBarClickListener;
}
