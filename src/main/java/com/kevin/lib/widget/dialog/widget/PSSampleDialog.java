/*
 * Builds a dialog with a title, a message and two buttons side by side, all in code with no layout
 * resource. The constructor creates and arranges the views. The setters fill in text and store
 * listeners, and each returns this so calls can be chained. A click on either button first
 * dismisses the dialog and then calls the listener stored for that button, if there is one.
 */
package com.kevin.lib.widget.dialog.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题 + 内容 + 左右两个按钮的简单对话框；点按钮先关闭，再回调对应的监听
 */
public class PSSampleDialog extends Dialog {

    private final TextView mTitleTxt;
    private final TextView mMessageTxt;
    private final Button mLeftBtn;
    private final Button mRightBtn;
    private View.OnClickListener mLeftListener;
    private View.OnClickListener mRightListener;

    public PSSampleDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16 dp to pixels. At density 2.0 this gives 32 px, and the int cast drops any
        // fraction.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The bottom padding is half the others, so 16 px at density 2.0, because the buttons
        // close the layout.
        layout.setPadding(padding, padding, padding, padding / 2);

        mTitleTxt = new TextView(activity);
        mTitleTxt.setTextSize(18);
        mTitleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleTxt.setGravity(Gravity.CENTER);
        layout.addView(mTitleTxt);

        mMessageTxt = new TextView(activity);
        mMessageTxt.setGravity(Gravity.CENTER);
        mMessageTxt.setPadding(0, padding, 0, padding);
        layout.addView(mMessageTxt);

        LinearLayout buttons = new LinearLayout(activity);
        // A width of 0 with weight 1 makes the two buttons split the row's width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        mLeftBtn = new Button(activity);
        mRightBtn = new Button(activity);
        buttons.addView(mLeftBtn, params);
        // A copy of params is used so that each button owns its own LayoutParams object.
        buttons.addView(mRightBtn, new LinearLayout.LayoutParams(params));
        layout.addView(buttons);

        // The lambdas read the listener fields at click time, so setClickListener takes effect
        // even when it is called after construction or show.
        mLeftBtn.setOnClickListener(v -> onButtonClick(v, mLeftListener));
        mRightBtn.setOnClickListener(v -> onButtonClick(v, mRightListener));
        setContentView(layout);
    }

    private void onButtonClick(View v, View.OnClickListener listener) {
        // The dialog closes before the callback runs. With a null listener a click only closes the
        // dialog.
        dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public PSSampleDialog setTitle(String title) {
        mTitleTxt.setText(title);
        return this;
    }

    public PSSampleDialog setMessage(String message) {
        mMessageTxt.setText(message);
        return this;
    }

    public PSSampleDialog setBtnTxt(String left, String right) {
        mLeftBtn.setText(left);
        mRightBtn.setText(right);
        return this;
    }

    public PSSampleDialog setClickListener(View.OnClickListener left, View.OnClickListener right) {
        mLeftListener = left;
        mRightListener = right;
        return this;
    }
}
