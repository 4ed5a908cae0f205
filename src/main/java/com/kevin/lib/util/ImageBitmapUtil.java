/*
 * Tints a bitmap into a single-color silhouette, optionally scaling it first. Each call returns a
 * new bitmap and leaves src unchanged.
 */
package com.kevin.lib.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class ImageBitmapUtil {

    /**
     * 用 color 填充 src 的不透明轮廓
     */
    public static Bitmap getRenderBitmap(Bitmap src, int color) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_IN keeps each source pixel's alpha and replaces its color, so transparent areas stay
        // transparent.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    /**
     * 先缩放到 (w*scale) x (h*scale) 再着色；宽高不大于 0 时沿用原图尺寸
     */
    public static Bitmap getRenderBitmap(int w, int h, Bitmap src, int color, float scale) {
        int width = (int) ((w > 0 ? w : src.getWidth()) * scale);
        int height = (int) ((h > 0 ? h : src.getHeight()) * scale);
        // Example: w 0, src 40x20, scale 0.5 gives 20x10. The max(1, …) keeps a tiny scale from
        // asking for a 0-pixel bitmap.
        return getRenderBitmap(Bitmap.createScaledBitmap(src, Math.max(1, width), Math.max(1, height), true), color);
    }
}
