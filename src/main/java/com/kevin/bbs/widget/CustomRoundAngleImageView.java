/*
 * Image view that clips its drawing to a rectangle whose four corners have separate radii. init
 * reads the radii from layout attributes, onLayout records the current size, and onDraw builds the
 * clip path from both before the image itself is drawn.
 */
package com.kevin.bbs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.duwenzhangbbs2.R;
import com.kevin.lib.log.LoggerManager;

/**
 * 实现自定义四级圆角效果
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    //整体默认的圆角大小
    private int radius;
    //左上
    private int leftTopRadius;
    //右上
    private int rightTopRadius;
    //左下
    private int leftBottomRadius;
    //右下
    private int rightBottomRadius;
    //设置四角默认为0
    private int defaultRadius = 0;

    //控件宽高
    float width;
    float height;

    /**
     * 代码中初始化时调用的方法
     */
    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context,null);
    }

    /**
     * XML布局中填写时调用的方法
     */
    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context,attrs);
    }

    /**
     * 当风格被调用时执行
     */
    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Clipping to a path is not hardware-accelerated before API 18, so on older devices this view
     * is drawn in software.
     */
    private void init(Context context, AttributeSet attrs) {
        //关闭硬件加速
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        //初始化参数
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        radius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_radius, defaultRadius);
        leftTopRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_top_radius, defaultRadius);
        rightTopRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_top_radius, defaultRadius);
        rightBottomRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_bottom_radius, defaultRadius);
        leftBottomRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_bottom_radius, defaultRadius);

        LoggerManager.e("radius --> "+radius);

        //如果4个角有任何一个没有设置值，则取radius半径的值
        if (defaultRadius == leftTopRadius) {
            leftTopRadius = radius;
        }
        if (defaultRadius == rightTopRadius) {
            rightTopRadius = radius;
        }
        if (defaultRadius == rightBottomRadius) {
            rightBottomRadius = radius;
        }
        if (defaultRadius == leftBottomRadius) {
            leftBottomRadius = radius;
        }

        ta.recycle();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached here for onDraw; both stay 0 until the first layout, so no clip applies before
        // then.
        width = this.getWidth();
        height = this.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //上下左右的偏移量
        int maxLeft = Math.max(leftTopRadius, leftBottomRadius);
        int maxRight = Math.max(rightTopRadius, rightBottomRadius);
        int maxTop = Math.max(leftTopRadius, rightTopRadius);
        int maxBottom = Math.max(leftBottomRadius, rightBottomRadius);

        // Example: corners lt 10, rt 20, lb 10, rb 20 give horizontalRadius 30 and
        // verticalRadius 40.
        int horizontalRadius = maxLeft + maxRight;
        int verticalRadius = maxTop + maxBottom;

        //抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        //圆角图片的范围
        if (width >= horizontalRadius && height > verticalRadius) {
            float w = width;
            float h = height;
            Path path = new Path();
            // The path runs clockwise from the top edge, and each quadTo uses the true corner
            // point as its control point, so each corner is a quadratic curve that approximates an
            // arc of that radius.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(w - rightTopRadius, 0);
            //如果是四角有值则添加path四个圆弧
            path.quadTo(w, 0, w, rightTopRadius);
            path.lineTo(w, h - rightBottomRadius);
            path.quadTo(w, h, w - rightBottomRadius, h);
            path.lineTo(leftBottomRadius, h);
            path.quadTo(0, h, 0, h - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            //根据path进行裁剪
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}
