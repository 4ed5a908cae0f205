/*
 * Static Glide helpers: one loads any URL into a caller's SimpleTarget, and the others load fixed
 * forum badge images into an ImageView. Each badge loader acts only when the view is VISIBLE,
 * shows a solid color drawable if the load fails, and uses the context from AppUtil rather than
 * the view's own.
 */
package com.kevin.bbs.network;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.kevin.lib.picture.load.GlideApp;
import com.kevin.lib.util.AppUtil;

public class BBSImageLoadUtil {

    public static void loadImage(String url,SimpleTarget simpleTarget){
        // A null or empty URL is ignored, and the target gets no callback.
        if (url==null||"".equals(url)) {
            return;
        }
        GlideApp.with(AppUtil.getContext()).
                load(url).into(simpleTarget);
    }

    public static void loadPicPostImg(ImageView imageView){
        // An invisible or gone view is left untouched, so a reused view keeps whatever image it
        // already showed.
        if (imageView.getVisibility()==View.VISIBLE){
            GlideApp.with(AppUtil.getContext())
                    .load("http://bbs.duwenzhang.com/static/image/filetype/image_s.gif")
                    .error(new ColorDrawable(Color.parseColor("#ff8e00")))
                    .centerCrop().into(imageView);
        }
    }

    public static void loadNewPostImg(ImageView imageView){
        if (imageView.getVisibility()==View.VISIBLE){
            GlideApp.with(AppUtil.getContext())
                    .load("http://bbs.duwenzhang.com/static/image/stamp/011.small.gif")
                    .error(new ColorDrawable(Color.parseColor("#ff8e00")))
                    .fitCenter().into(imageView);
        }

    }

    public static void loadAddAgreeImg(ImageView imageView){
        if (imageView.getVisibility()==View.VISIBLE){
            GlideApp.with(AppUtil.getContext())
                    .load("http://bbs.duwenzhang.com/static/image/common/agree.gif")
                    .error(new ColorDrawable(Color.parseColor("#ff8e00")))
                    .fitCenter().into(imageView);
        }

    }

    public static void loadEssentialImg(ImageView imageView){
        if (imageView.getVisibility()==View.VISIBLE){
            GlideApp.with(AppUtil.getContext())
                    .load("http://bbs.duwenzhang.com/static/image/common/digest_1.gif")
                    .error(new ColorDrawable(Color.parseColor("#ff8e00")))
                    .fitCenter().into(imageView);
        }
    }

    /**
     * level is formatted into the file name, e.g. level 3 requests hot_3.gif. Because the level is
     * not range-checked, a file that does not exist shows the error color.
     */
    public static void loadHotLevelImg(ImageView imageView,int level){
        if (imageView.getVisibility()==View.VISIBLE){
            GlideApp.with(AppUtil.getContext())
                    .load(String.format("http://bbs.duwenzhang.com/static/image/common/hot_%d.gif",level))
                    .error(new ColorDrawable(Color.parseColor("#ff8e00")))
                    .fitCenter().into(imageView);
        }
    }


}
