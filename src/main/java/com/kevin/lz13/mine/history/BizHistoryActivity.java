/*
 * Hosts the browsing-history screen as a full-screen activity whose title bar has a right image
 * that acts as a clear-all button. onCreate sets the layout and binds the title data, while the
 * history list itself is shown by the fragment, which reads the BizHistoryViewModel state.
 * Clearing asks for confirmation, deletes every row through the history DAO, then queries again so
 * the observers switch to the empty view.
 */
package com.kevin.lz13.mine.history;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kevin.bbs.base.LZ13KCommonActivity;
import com.kevin.bbs.base.viewmodel.TitleBarBean;
import com.kevin.biz.roomdata.FactoryData;
import com.kevin.lib.systemstatusbar.SystemBarConfig;
import com.kevin.lib.util.AppUtil;
import com.kevin.lib.widget.dialog.widget.PSSampleDialog;
import com.kevin.lz13.mine.R;
import com.kevin.lz13.mine.databinding.BizHistoryActivityViewData;
import com.kevin.lz13.mine.history.viewmodel.BizHistoryViewModel;

@Route(path = "/mine/history/path")
public class BizHistoryActivity extends LZ13KCommonActivity<BizHistoryActivityViewData> {

    @Override
    protected TitleBarBean initTitleBar() {
        return new TitleBarBean("历史记录", true).showRightImage(true, R.mipmap.biz_mine_delete);
    }

    @Override
    public SystemBarConfig getSystemBarConfing() {
        return super.getSystemBarConfing().setFullScreen(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.biz_history_activity);
        // The binding and the title data may be absent, so the title is bound only when both
        // exist.
        if (null != getBinding() && null != getTitleData()) {
            getBinding().setTitlebean(getTitleData().getValue());
        }
    }

    @Override
    public void onTitleBarRightImageClick(View view) {
        super.onTitleBarRightImageClick(view);
        final BizHistoryViewModel viewModel = getViewModel(BizHistoryViewModel.class);
        // A state of false means the last query found rows. Null (never queried) or true (empty)
        // falls through to the toast, so the dialog opens only when there is something to clear.
        if (null != viewModel.getStateLiveData().getValue() && !viewModel.getStateLiveData().getValue()) {
            new PSSampleDialog(this).setTitle("提示")
                    .setMessage("是否清空浏览数据!!!")
                    .setBtnTxt("取消", "确定")
                    .setClickListener(null, clickedView -> {
                        // Only the confirm button has a listener; cancel passes null. After the
                        // delete, queryListData sets the state to true and the fragment hides the
                        // list.
                        FactoryData.getInstance(AppUtil.getContext()).getHistoryDao().deleteAllData();
                        viewModel.queryListData();
                    })
                    .show();
        } else {
            showToast("暂无浏览数据可被清除");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // slide_none keeps the screen underneath still while this one slides out to the right.
        overridePendingTransition(R.anim.slide_none, R.anim.slide_out_right);
    }
}
