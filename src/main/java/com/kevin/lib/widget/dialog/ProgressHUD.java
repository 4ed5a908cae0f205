/*
 * Loading dialog assembled entirely in code, with no layout resource. The static show helper
 * creates, fills and shows one in a single call. Since the dialog is not cancelable, the returned
 * instance is the caller's only handle for dismissing it.
 */
package com.kevin.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中的提示框：圆角深色背景上一个转圈和一行文字
 */
public class ProgressHUD extends Dialog {

    private final TextView mMessageTxt;

    public ProgressHUD(Context context) {
        super(context);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted by hand; at density 2 the padding is 32 px, the
        // minimum width 200 px and the corner radius 16 px.
        int padding = (int) (16 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        layout.setBackground(background);

        layout.addView(new ProgressBar(context));
        mMessageTxt = new TextView(context);
        mMessageTxt.setTextColor(Color.WHITE);
        mMessageTxt.setPadding(0, padding / 2, 0, 0);
        layout.addView(mMessageTxt);

        setContentView(layout);
        setCancelable(false);
        if (getWindow() != null) {
            // A transparent window background lets only the rounded shape show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 空文案时隐藏文字
     */
    public void setMessage(String message) {
        mMessageTxt.setText(message);
        // TextUtils.isEmpty is true for null as well as for an empty string, so both hide the text
        // line.
        mMessageTxt.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public static ProgressHUD show(Context context, String message) {
        ProgressHUD hud = new ProgressHUD(context);
        hud.setMessage(message);
        hud.show();
        return hud;
    }
}
