package com.kevin.widget.root.category.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.kevin.bbs.base.BaseStateViewModel;
import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.base.database.xml.DataXmlManager;
import com.kevin.lib.util.AppUtil;
import com.kevin.widget.root.category.viewmodel.repository.MainRepository;
import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;

import java.util.List;

public class CategoryViewModel extends BaseStateViewModel {

    private MutableLiveData<List<LinkBean>> mCategoryBeanData = new MutableLiveData<>();

    public MutableLiveData<List<LinkBean>> getCategoryBeanData() {
        return mCategoryBeanData;
    }


    /**
     * A cached list is used whenever it holds categories, so the network is only hit when none
     * have been saved yet.
     */
    public void loadData() {
        List<LinkBean> cache = DataXmlManager.getInstance(AppUtil.getContext()).getSaveArray(LinkBean.class);
        if (cache != null && cache.size() > 0) {
            mCategoryBeanData.setValue(cache);
        } else {
            MainRepository.loadData(new CommonRequestCallback<List<LinkBean>>() {
                @Override
                public void onSuccess(List<LinkBean> bean) {
                    super.onSuccess(bean);
                    // A null result is dropped, so observers keep whatever value they had.
                    if (bean != null) {
                        mCategoryBeanData.setValue(bean);
                    }
                    if (getReloadTipsView() != null) {
                        getReloadTipsView().removeReladTipsView();
                    }
                }

                @Override
                public void onFailure(RequestCall call, ApiException e) {
                    super.onFailure(call, e);
                    // The observers hear nothing of a failure, so the loading view is closed here
                    // and the reload tip asks again.
                    if (getShowLoading() != null) {
                        getShowLoading().hideLoading();
                    }
                    if (getReloadTipsView() != null) {
                        getReloadTipsView().addReloadTipsView(v -> loadData());
                    }
                }
            });
        }
    }
}
