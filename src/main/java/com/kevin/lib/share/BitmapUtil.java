/*
 * Captures a View into a bitmap and stacks the asset image tmp.png beneath it, and also offers
 * three ways to combine two bitmaps: overlay, side by side and top over bottom.
 * viewConversionBitmap draws the view, can rescale it to 720 pixels wide, then passes both images
 * to mergeBitmap_TB, which recycles the bitmaps it draws. Because of that, callers check
 * isRecycled before freeing their own inputs. Each merge returns a new bitmap, or null when an
 * input is null or already recycled.
 */
package com.kevin.lib.share;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    //View 转Bitmap，并在下方拼接 assets 中的 tmp.png
    public static Bitmap viewConversionBitmap(View v, boolean isScale) {
        // A null view yields null before anything is allocated.
        if (v == null) return null;
        try{
            // Uses the view's current laid-out size; a zero width or height makes
            // Bitmap.createBitmap throw IllegalArgumentException, which the IOException handler
            // below does not catch.
            int w = v.getWidth();//获取View的宽度
            int h =v.getHeight();

            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
            Canvas c = new Canvas(bmp);
            // RGB_565 has no alpha channel, so this white fill decides how transparent parts of
            // the view come out.
            c.drawColor(Color.WHITE);
            // Lays the view out at the origin with its own size so it draws from the canvas's
            // top-left corner.
            v.layout(0, 0, w, h);
            v.draw(c);

            AssetManager assets = v.getContext().getAssets();
            // If the asset cannot be opened an IOException is thrown, and the method ends with a
            // null result.
            InputStream inputStream = assets.open("tmp.png");
            Bitmap qrBitmap= BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            Bitmap bit;
            if(isScale){
                // Keeps the aspect ratio: a 1080x1920 capture gives a ratio of about 1.78, so temp
                // becomes 720x1280.
                float ratio = bmp.getHeight()*1.0f / bmp.getWidth();
                Bitmap temp = Bitmap.createScaledBitmap(bmp, 720, (int)(720 * ratio), false);
                bit = mergeBitmap_TB(temp, qrBitmap);

                // mergeBitmap_TB has already recycled temp unless it drew a rescaled copy instead,
                // hence the check.
                if (!temp.isRecycled()){
                    temp.recycle();
                }
            }else{
                bit = mergeBitmap_TB(bmp, qrBitmap);
            }

            // qrBitmap and bmp survive mergeBitmap_TB when that method rescaled them or, for bmp,
            // when the scaled temp was merged instead; these checks free them without recycling
            // twice.
            if (!qrBitmap.isRecycled()){
                qrBitmap.recycle();
            }

            if (!bmp.isRecycled()){
                bmp.recycle();
            }
            return bit;
        }catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        // The result is a mutable RGB_565 copy of the first bitmap with the second stretched over
        // its whole area; any alpha in the first is lost and neither input is recycled.
        if (firstBitmap == null || firstBitmap.isRecycled() || secondBitmap == null || secondBitmap.isRecycled()) {
            return null;
        }
        Bitmap bitmap = firstBitmap.copy(Bitmap.Config.RGB_565, true);
        Canvas canvas = new Canvas(bitmap);
        Rect rect = new Rect(0, 0, firstBitmap.getWidth(), firstBitmap.getHeight());
        canvas.drawBitmap(secondBitmap, new Rect(0, 0, secondBitmap.getWidth(), secondBitmap.getHeight()), rect, null);
        return bitmap;
    }

    public static Bitmap mergeBitmap_LR(Bitmap firstBitmap, Bitmap secondBitmap, boolean isBaseMax) {
        if (firstBitmap == null || firstBitmap.isRecycled() || secondBitmap == null || secondBitmap.isRecycled()) {
            return null;
        }

        // Only one side is rescaled, since needH always equals one of the two heights. Example:
        // 100x200 and 300x100 with isBaseMax true give needH 200, so the second becomes 600x200
        // and the result is 700x200; with false, needH is 100 and the first becomes 50x100.
        int needH = isBaseMax ? Math.max(firstBitmap.getHeight(), secondBitmap.getHeight()) : Math
                .min(firstBitmap.getHeight(), secondBitmap.getHeight());

        if (firstBitmap.getHeight() != needH) {
            firstBitmap = Bitmap.createScaledBitmap(firstBitmap,
                    (int) (needH * (1.0f * firstBitmap.getWidth() / firstBitmap.getHeight())), needH, false);
        } else if (secondBitmap.getHeight() != needH) {
            secondBitmap = Bitmap.createScaledBitmap(secondBitmap,
                    (int) (needH * (1.0f * secondBitmap.getWidth() / secondBitmap.getHeight())), needH, false);
        }
        int mergeW = firstBitmap.getWidth() + secondBitmap.getWidth();
        // ARGB_8888 keeps transparency, and unlike mergeBitmap_TB neither input is recycled here.
        Bitmap bmp = Bitmap.createBitmap(mergeW, needH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Rect firstRect = new Rect(0, 0, firstBitmap.getWidth(), firstBitmap.getHeight());
        Rect secondRect = new Rect(0, 0, secondBitmap.getWidth(), secondBitmap.getHeight());
        // The second image starts right where the first one's width ends.
        Rect mergeRect = new Rect(firstBitmap.getWidth(), 0, mergeW, needH);
        canvas.drawBitmap(firstBitmap, firstRect, firstRect, null);
        canvas.drawBitmap(secondBitmap, secondRect, mergeRect, null);
        return bmp;
    }

    /**
     * 上下合并，合并后参与绘制的两张图都会被释放
     */
    public static Bitmap mergeBitmap_TB(Bitmap firstBitmap, Bitmap secondBitmap) {
        if (firstBitmap == null || firstBitmap.isRecycled() || secondBitmap == null || secondBitmap.isRecycled()) {
            return null;
        }
        int needW = Math.max(firstBitmap.getWidth(), secondBitmap.getWidth());

        // A narrower first image is scaled up to needW keeping its ratio; a narrower second image
        // is shrunk to half of needW instead. When the second is the wider one, the first is
        // scaled and the second keeps full width, so margin and padding below are zero and the
        // images simply stack.
        if (firstBitmap.getWidth() != needW) {
            firstBitmap = Bitmap.createScaledBitmap(firstBitmap, needW,
                    (int) (firstBitmap.getHeight() * 1.0f / firstBitmap.getWidth() * needW), false);
        } else if (secondBitmap.getWidth() != needW) {
            //下方的图缩放到一半宽度
            secondBitmap = Bitmap.createScaledBitmap(secondBitmap, (int) (needW * 0.5),
                    (int) (secondBitmap.getHeight() * 1.0f / secondBitmap.getWidth() * needW * 0.5), false);
        }
        int mergeH = firstBitmap.getHeight() + secondBitmap.getHeight();
        Bitmap bmp = Bitmap.createBitmap(needW, mergeH, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        Rect firstRect = new Rect(0, 0, firstBitmap.getWidth(), firstBitmap.getHeight());
        Rect secondRectFull = new Rect(0, 0, secondBitmap.getWidth(), secondBitmap.getHeight());

        // Centers the second image and lifts it by a third of the margin so it overlaps the top
        // image. Example: first 720x1280, second 400x400 scaled to 360x360; mergeH 1640, margin
        // 180, padding 60, so the second lands at (180,1220)-(540,1580), leaving 60 white rows at
        // the bottom.
        int margin = (firstBitmap.getWidth() - secondBitmap.getWidth()) / 2;
        int padding = margin / 3;
        Rect secondRect = new Rect(margin, firstBitmap.getHeight() - padding, secondBitmap.getWidth() + margin, mergeH - padding);
        canvas.drawBitmap(firstBitmap, firstRect, firstRect, null);
        canvas.drawBitmap(secondBitmap, secondRectFull, secondRect, null);
        // These are the possibly rescaled locals, so a caller's original is recycled here only
        // when it was drawn unscaled.
        if (!firstBitmap.isRecycled()) {
            firstBitmap.recycle();
        }
        if (!secondBitmap.isRecycled()) {
            secondBitmap.recycle();
        }
        return bmp;
    }
}
