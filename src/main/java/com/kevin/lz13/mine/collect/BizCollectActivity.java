/*
 * Hosts the collect list at "/mine/collect/path" and adds a delete button to the title bar. The
 * button reads the state LiveData of BizCollectViewModel to decide whether there is anything to
 * clear. It then asks for confirmation in a dialog, deletes through the collect DAO and asks the
 * model to query again.
 */
package com.kevin.lz13.mine.collect;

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
import com.kevin.lz13.mine.collect.viewmodel.BizCollectViewModel;
import com.kevin.lz13.mine.databinding.BizCollectActivityViewData;

@Route(path = "/mine/collect/path")
public class BizCollectActivity extends LZ13KCommonActivity<BizCollectActivityViewData> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.biz_collect_activity);
        if(getBinding() != null && getTitleData() != null)
            getBinding().setTitlebean(getTitleData().getValue());
    }

    @Override
    protected TitleBarBean initTitleBar() {
        return new TitleBarBean("收藏", true).showRightImage(true, R.mipmap.biz_mine_delete);
    }

    @Override
    public SystemBarConfig getSystemBarConfing() {
        return super.getSystemBarConfing().setFullScreen(true);
    }

    @Override
    public void onTitleBarRightImageClick(View v) {
        super.onTitleBarRightImageClick(v);
        BizCollectViewModel model = getViewModel(BizCollectViewModel.class);
        // A true state means the list is empty, which is the same flag BizCollectFragment uses to
        // show its empty layout; a state with no value posted yet is treated as empty too.
        if(model.getStateLiveData().getValue() == null || model.getStateLiveData().getValue()) {
            showToast("暂无收藏可被清除");
            return;
        }
        new PSSampleDialog(this)
                .setTitle("提示")
                .setMessage("是否清空收藏数据!!!")
                .setBtnTxt("取消", "确定")
                .setClickListener(null, clickedView -> {
                    FactoryData.getInstance(AppUtil.getContext()).getCollectDao().deleteAllData();
                    model.queryListData();
                }).show();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_none, R.anim.slide_out_right);
    }
}
