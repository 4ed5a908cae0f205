/*
 * Shows a scrollable reload prompt, inflated from a layout with two tip lines and a refresh
 * button, and forwards button clicks to a delegate. The text comes from a ReloadBean and the
 * delegate is set separately; both setters return the view so the calls can be chained.
 */
package com.kevin.bbs.widget.reloadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.duwenzhangbbs2.R;

public class ReloadTipsView extends ScrollView {
    private OnReloadViewDelegate mDelegate = null;
    private TextView mFirstTipTxt;
    private TextView mSecondTipTxt;
    private TextView mRefreshBtn;

    public ReloadTipsView(Context context) {
        super(context);
        initView();
    }

    public ReloadTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReloadTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Fill viewport stretches the inflated content to the ScrollView's height even when the
        // content is shorter.
        setFillViewport(true);
        LayoutInflater.from(getContext()).inflate(R.layout.biz_bbs_reloadtips_view, this);
        mFirstTipTxt = (TextView) findViewById(R.id.bizBBSReloadFirstTipTxt);
        mSecondTipTxt = (TextView) findViewById(R.id.bizBBSReloadSecondTipTxt);
        mRefreshBtn = (TextView) findViewById(R.id.bizBBSReloadTipsBtn);

        mRefreshBtn.setOnClickListener(v -> {
            // The delegate is read at click time, so a delegate set after inflation still receives
            // clicks; with none set, the click does nothing.
            OnReloadViewDelegate delegate = mDelegate;
            if (delegate != null) {
                delegate.onReloadViewRefresh(ReloadTipsView.this);
            }
        });
    }

    public ReloadTipsView setCustomReloadBean(ReloadBean reloadBean) {
        // A null bean leaves all three current texts unchanged.
        if (reloadBean != null) {
            mFirstTipTxt.setText(reloadBean.getFirstTipTxt());
            mSecondTipTxt.setText(reloadBean.getSecondTipTxt());
            mRefreshBtn.setText(reloadBean.getButtonTxt());
        }
        return this;
    }

    public ReloadTipsView setDelegate(OnReloadViewDelegate delegate) {
        this.mDelegate = delegate;
        return this;
    }

    public interface OnReloadViewDelegate {
        void onReloadViewRefresh(ReloadTipsView view);
    }
}
