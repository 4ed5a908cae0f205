/*
 * Back button made of an arrow ImageView and a text label in a centered horizontal row, both
 * recolored together. setColor renders the image named by defaultImgId twice through
 * ImageBitmapUtil: once in the given color and once with alpha scaled to 60%. It installs the pair
 * as a state selector background and gives the label a color state list built from the same two
 * colors. The constructor colors everything red, so callers normally call setColor again.
 */
package com.kevin.lib.widget.bar;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kevin.lib.R;
import com.kevin.lib.util.ImageBitmapUtil;
import com.kevin.lib.util.StateListUtil;
import com.kevin.lib.util.Util;

public class NavigateBackItemView extends LinearLayout {

    private ImageView backImg;
    private TextView textView;

    private int defaultImgId = R.drawable.ic_back;

    public NavigateBackItemView(Context context) {
        super(context);
        initView();
    }

    public NavigateBackItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NavigateBackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClipChildren(false);


        textView = new TextView(getContext());
        textView.setPadding(Util.dp2px(getContext(), 3), 0, 0, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        backImg = new ImageView(getContext());
        // setColor reads these layout params for the render size, so they must be set before the
        // setColor call below.
        LayoutParams layoutParams = new LayoutParams(Util.dp2px(getContext(), 13), Util.dp2px(getContext(), 23));
        backImg.setLayoutParams(layoutParams);

        setColor(Color.RED);

        addView(backImg);
        addView(textView);
    }

    public void setText(String str) {
        textView.setText(str);
    }

    public void setText(int id) {
        textView.setText(id);
    }

    /**
     * Only stores the id; the new image appears after the next setColor call.
     */
    public void setDrawableId(int id) {
        defaultImgId = id;
    }

    public void setColor(int color) {
        // The pressed color keeps the RGB and scales alpha to 60%: alpha 255 becomes 153.
        int pcolor = Color.argb((int) (0.6f * Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));

        BitmapDrawable normalDrawable = new BitmapDrawable(getResources(), ImageBitmapUtil.getRenderBitmap(backImg.getLayoutParams().width, backImg.getLayoutParams().height, BitmapFactory.decodeResource(getResources(), defaultImgId), color, 1.0f));
        BitmapDrawable pressDrawable = new BitmapDrawable(getResources(), ImageBitmapUtil.getRenderBitmap(backImg.getLayoutParams().width, backImg.getLayoutParams().height, BitmapFactory.decodeResource(getResources(), defaultImgId), pcolor, 1.0f));

        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            backImg.setBackground(StateListUtil.createSelector(normalDrawable, pressDrawable, null, normalDrawable));
        } else {
            backImg.setBackgroundDrawable(StateListUtil.createSelector(normalDrawable, pressDrawable, null, normalDrawable));
        }
        textView.setTextColor(StateListUtil.createColorStateList(color, pcolor, pcolor, color));
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for a
     * string it cannot parse.
     */
    public void setColor(String color) {
        setColor(Color.parseColor(color));
    }

}
