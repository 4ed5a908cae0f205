/*
 * Title bar inflated from navigate_view: a title, a left NavigateBackItemView and a right
 * ImageView, each button sitting inside a left or right container layout. setNavigateBtnOnclick
 * hides the side whose listener is null and attaches listeners to the containers, so a tap
 * anywhere in a container counts. The static helpers build normal and pressed color or drawable
 * lists, the pressed one at 60% alpha, for views added from outside. addViewToLeftLayout and
 * addViewToRightLayout replace a container's contents, including the default buttons.
 */
package com.kevin.lib.widget.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kevin.lib.R;
import com.kevin.lib.util.ImageBitmapUtil;
import com.kevin.lib.util.StateListUtil;

public class NavigateView extends RelativeLayout {

    private TextView title = null;

    public NavigateBackItemView leftBtn = null;

    public ImageView rightBtn = null;

    private ImageView backgroundImg = null;

    private Context context;

    private RelativeLayout topContentLayout;
    public RelativeLayout leftView;
    public RelativeLayout rightView;


    private int imageColorBg = ContextCompat.getColor(getContext(), R.color.colorAccent);

    public NavigateView(Context context) {
        super(context);
        // Stored before initView because inflation uses this field.
        this.context = context;
        initView();
    }

    public NavigateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.navigate_view, this, true);

        title = findViewById(R.id.navigateTitle);
        leftBtn = findViewById(R.id.leftBtn);
        leftBtn.setColor(ContextCompat.getColor(getContext(), R.color.statusTxtNormalColor));
        leftBtn.setText("");

        rightBtn = findViewById(R.id.rightBtn);
        // Sets the plain resource first. On API 16 and later it is then replaced by the tinted
        // pressed-state drawable below.
        rightBtn.setBackgroundResource(R.mipmap.ic_tab_setting_normal);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rightBtn.setBackground(getStateDrawableList(getContext(), ContextCompat.getColor(getContext(), R.color.statusTxtNormalColor), R.mipmap.ic_tab_setting_normal));
        }

        topContentLayout = findViewById(R.id.topContentLayout);
        leftView = findViewById(R.id.leftLayout);
        rightView = findViewById(R.id.rightLayout);
    }

    /**
     * Colors the topBg image from the layout instead of this view's own background.
     */
    @Override
    public void setBackgroundColor(int color) {
        ImageView bgImg = findViewById(R.id.topBg);
        bgImg.setBackgroundColor(color);
    }

    public void setTitle(String val) {
        title.setText(val);
    }

    public void setTitle(int val) {
        title.setText(val);
    }

    /**
     * Hides only the button and leaves leftView in the layout, whereas setRightHideBtn hides the
     * whole right container.
     */
    public void setLeftHideBtn(boolean flag) {
        setViewHide(leftBtn, flag);
    }

    public void setRightHideBtn(boolean flag) {
        setViewHide(rightView, flag);
    }

    /**
     * true maps to GONE, so the hidden view also gives up its space; false maps to VISIBLE.
     */
    private void setViewHide(View view, boolean flag) {
        int state;
        if (flag) {
            state = GONE;
        } else {
            state = VISIBLE;
        }

        view.setVisibility(state);
    }

    /**
     * A null listener both hides its side and clears that container's listener.
     */
    public void setNavigateBtnOnclick(OnClickListener leftListener, OnClickListener rightListener) {
        setLeftHideBtn(leftListener == null);
        setRightHideBtn(rightListener == null);

        leftView.setOnClickListener(leftListener);
        rightView.setOnClickListener(rightListener);
    }


    /**
     * 获取默认Top文字
     */
    public static TextView getTopTxtView(String txt, Context context) {
        TextView txtView = new TextView(context);
        txtView.setText(txt);
        // Size is in dip, so unlike sp it does not follow the user's font scale.
        txtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        txtView.setTextColor(getStateList(context, R.color.statusTxtNormalColor));
        return txtView;
    }

    public static ColorStateList getStateList(Context context, int colorId) {
        int normalColor = ContextCompat.getColor(context, colorId);
        // Example: an opaque normal color gives a pressed alpha of (int) (0.6f * 255) = 153 with
        // the same RGB.
        int pressedColor = Color.argb((int) (0.6f * Color.alpha(normalColor)), Color.red(normalColor), Color.green(normalColor), Color.blue(normalColor));

        return StateListUtil.createColorStateList(normalColor, pressedColor, pressedColor, normalColor);
    }

    public static Drawable getStateDrawableList(Context context, int normalColor, int backImgId) {
        Resources resources = context.getResources();

        int pressedColor = Color.argb((int) (0.6f * Color.alpha(normalColor)), Color.red(normalColor), Color.green(normalColor), Color.blue(normalColor));
        // Each decodeResource call decodes the resource again, so the normal and pressed drawables
        // are built from separate source bitmaps.
        BitmapDrawable normalDrawable = new BitmapDrawable(resources, ImageBitmapUtil.getRenderBitmap(BitmapFactory.decodeResource(resources, backImgId), normalColor));
        BitmapDrawable pressDrawable = new BitmapDrawable(resources, ImageBitmapUtil.getRenderBitmap(BitmapFactory.decodeResource(resources, backImgId), pressedColor));

        return StateListUtil.createSelector(normalDrawable, pressDrawable, null, normalDrawable);

    }

    /**
     * Removes everything already in the container, including rightBtn, before adding the view. The
     * rightBtn field still refers to the removed view.
     */
    public void addViewToRightLayout(View view) {
        rightView.removeAllViews();

        rightView.addView(view);
    }

    public void addViewToLeftLayout(View view) {
        leftView.removeAllViews();
        leftView.addView(view);
    }
}
