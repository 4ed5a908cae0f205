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
     * A cached list is used whenever it is non-null, even if empty, so the network is only hit
     * when nothing has been saved yet.
     */
    public void loadData() {
        List<LinkBean> cache = DataXmlManager.getInstance(AppUtil.getContext()).getSaveArray(LinkBean.class);
        if (cache != null) {
            mCategoryBeanData.setValue(cache);
        } else {
            MainRepository.loadData(new CommonRequestCallback<List<LinkBean>>() {
                @Override
                public void onSuccess(List<LinkBean> bean) {
                    super.onSuccess(bean);
                    // A null result is dropped, and failures only go to the base callback, so
                    // observers keep whatever value they had.
                    if (bean != null) {
                        mCategoryBeanData.setValue(bean);
                    }
                }

                @Override
                public void onFailure(RequestCall call, ApiException e) {
                    super.onFailure(call, e);
                }
            });
        }
    }
}
