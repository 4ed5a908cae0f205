/*
 * Draws a tab icon as an alpha-only mask of a picture and tints it at draw time with the paint
 * color. A picture enters through setRenderPic, is scaled to renderWidth by renderHeight dp and
 * reduced to its alpha channel. setColor derives a pressed color at 60% alpha, and
 * setNormalColorShow or setPressedColorShow swap the paint between the two colors through
 * setRenderColor, which repaints. onDraw centers the mask in the view. When the selected flag is
 * set, onDraw first runs drawArc, which reads colorPaint, so a color must be set before a selected
 * view draws.
 */
package com.kevin.lib.widget.bar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.kevin.lib.R;
import com.kevin.lib.util.Util;

public class BarImageView extends ImageView implements StatusChangeShowImpl {
    private Bitmap currentBitmap;
    private boolean isSelected = false;

    private Paint colorPaint;
    private int normalColor;
    private int pressedColor;
    private int currentcolor;

    /**
     * Sizes are in dp and are converted to pixels only inside setRenderBitmap. Changing them
     * leaves the current mask as it is until the next setRenderPic.
     */
    private int renderWidth = 22;
    private int renderHeight = 22;

    private static final float SWEEP_INC = 2;
    private static final float START_INC = 15;
    private float mStart;
    private float mSweep;

    public BarImageView(Context context) {
        super(context);
        initView();
    }

    public BarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // A background drawable, when present, becomes the icon in its place and must be a
        // BitmapDrawable; any other type throws ClassCastException in setRenderPic.
        if (getBackground() == null) {
            setRenderPic(R.mipmap.ic_tab_setting_hl);
        } else {
            setRenderPic(getBackground());
            setBackground(null);
        }
    }

    public int getRenderWidth() {
        return renderWidth;
    }

    public void setRenderWidth(int renderWidth) {
        this.renderWidth = renderWidth;
    }


    public int getRenderHeight() {
        return renderHeight;
    }

    public void setRenderHeight(int renderHeight) {
        this.renderHeight = renderHeight;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Stores only the local flag without calling super, so View's own selected state is untouched
     * and no redraw is requested here. In BottomBar.refreshItemState the repaint comes from
     * setTitleColor on the same item.
     */
    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setColor(int color) {
        normalColor = color;
        // The pressed color keeps the RGB and scales only alpha: an opaque color (alpha 255) gives
        // (int) (0.6f * 255) = 153.
        int alpha = (int) (0.6f * Color.alpha(color));
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);
        pressedColor = Color.argb(alpha, red, green, blue);
        setRenderColor(normalColor);
    }

    @Override
    public void setNormalColorShow() {
        setRenderColor(normalColor);
    }

    @Override
    public void setPressedColorShow() {
        setRenderColor(pressedColor);
    }


    public void setRenderPic(int resId) {
        setRenderBitmap(BitmapFactory.decodeResource(getContext().getResources(), resId));
    }

    public void setRenderPic(Drawable drawable) {
        setRenderBitmap(((BitmapDrawable) drawable).getBitmap());
    }

    /**
     * Replaces the current mask, recycling the previous one first, so the old bitmap must not be
     * held elsewhere. extractAlpha keeps only the alpha channel, so drawing it with colorPaint
     * fills the picture's shape with one solid color.
     */
    private void setRenderBitmap(Bitmap bitmap) {
        if (currentBitmap != null) {
            currentBitmap.recycle();
        }

        //处理图片大小
        currentBitmap = Bitmap.createScaledBitmap(bitmap,
                Util.dp2px(getContext(), getRenderWidth()),
                Util.dp2px(getContext(), getRenderHeight()),
                true);
        //获取轮廓
        currentBitmap = currentBitmap.extractAlpha();
    }

    /**
     * 设置渲染颜色
     */
    public void setRenderColor(int color) {
        // The paint is created lazily here, so it stays null until the first color is set, for
        // example by setColor or by BottomBarItem's constructor.
        if (colorPaint == null) {
            colorPaint = new Paint();
        }

        colorPaint.setColor(color);
        colorPaint.setAntiAlias(true);

        this.currentcolor = color;
        // Relies on currentBitmap being present, which initView ensures by loading a picture in
        // the constructor on both of its branches.
        currentBitmap = currentBitmap.extractAlpha();

        invalidate();
    }

    public int getColor() {
        return currentcolor;
    }

    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);

        if (isSelected()) {
            drawArc(canvas);
        }
        // Centers with integer division: a 100px-wide view and a 66px mask give a left offset of
        // (100 - 66) / 2 = 17. A mask larger than the view gets a negative offset and extends past
        // both edges.
        int pleft = (getWidth() - currentBitmap.getWidth()) / 2;
        int ptop = (getHeight() - currentBitmap.getHeight()) / 2;

        canvas.drawBitmap(currentBitmap, pleft, ptop, colorPaint);
    }

    /**
     * 画外圈阴影
     *
     * @param canvas
     */
    private void drawCircleStroke(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        //消除锯齿
        paint.setAntiAlias(true);
        paint.setStrokeWidth(Util.dp2px(getContext(), 0.5f));
        paint.setMaskFilter(new BlurMaskFilter(Util.dp2px(getContext(), 5.0f), BlurMaskFilter.Blur.SOLID));
        paint.setColor(colorPaint.getColor());
        // A circle of radius 13dp whose bounding box starts 6px in from the top-left corner, since
        // its center sits at 6 + radius on both axes.
        float valRadius = Util.dp2px(getContext(), 13);
        canvas.drawCircle(6.0f + valRadius, 6.0f + valRadius, valRadius, paint);
    }

    /**
     * 准备选中时的外发光画笔，未实际绘制
     * @param canvas
     */
    private void drawArc(Canvas canvas) {
        // The oval spans the full view bounds. The OUTER blur of 10dp produces a glow only outside
        // the shape's edge.
        RectF oval = new RectF();

        oval.left = 0;
        oval.top = 0;
        oval.right = getWidth();
        oval.bottom = getHeight();

        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(Util.dp2px(getContext(), 0.8f));
        paint.setColor(colorPaint.getColor());
        paint.setMaskFilter(new BlurMaskFilter(Util.dp2px(getContext(), 10.0f), BlurMaskFilter.Blur.OUTER));
    }
}
