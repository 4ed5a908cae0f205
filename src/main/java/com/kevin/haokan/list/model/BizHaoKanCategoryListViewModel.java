/*
 * Keeps one HaoKanCategoryBean in LiveData and reloads it through BizHaoKanCategoryListRepository,
 * either from page 1 or from the page after the last one loaded. Both loads do nothing until a
 * caller has put a bean into the LiveData. On success the repository returns that same bean,
 * refilled, and setting it again notifies observers. The load-or-more flag tells observers whether
 * the load was a refresh or a next page.
 */
package com.kevin.haokan.list.model;

import androidx.lifecycle.MutableLiveData;

import com.kevin.bbs.base.BaseStateViewModel;
import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.haokan.category.model.bean.HaoKanCategoryBean;
import com.kevin.haokan.list.model.repository.BizHaoKanCategoryListRepository;

public class BizHaoKanCategoryListViewModel extends BaseStateViewModel {

    /**
     * Last page fetched with success; a refresh sets it back to 1 before requesting.
     */
    private int mCurrentPage;

    private MutableLiveData<HaoKanCategoryBean> mBeanData = new MutableLiveData<>();

    public MutableLiveData<HaoKanCategoryBean> getBeanData() {
        return mBeanData;
    }

    public BizHaoKanCategoryListViewModel() {
        mCurrentPage = 1;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void loadData() {
        HaoKanCategoryBean bean = getBeanData().getValue();
        if (null == bean) {
            return;
        }

        // Cleared before the request, so a refresh that fails still leaves the list empty.
        bean.getArraySource().clear();
        bean.setLoadOrMoreData(true);

        mCurrentPage = 1;
        BizHaoKanCategoryListRepository.loadData(mCurrentPage, bean, new CommonRequestCallback<HaoKanCategoryBean>() {
            @Override
            public void onSuccess(HaoKanCategoryBean data) {
                super.onSuccess(data);
                getBeanData().setValue(data);
            }
        });
    }

    /**
     * Fetches the next page and advances the page counter once it arrives, so a failed page is
     * fetched again. The repository clears the item list before parsing, so the bean then holds
     * only that page's items.
     */
    public void loadMoreData() {
        HaoKanCategoryBean bean = getBeanData().getValue();
        if (null == bean) {
            return;
        }

        bean.setLoadOrMoreData(false);

        BizHaoKanCategoryListRepository.loadData(mCurrentPage + 1, bean, new CommonRequestCallback<HaoKanCategoryBean>() {
            @Override
            public void onSuccess(HaoKanCategoryBean data) {
                super.onSuccess(data);
                mCurrentPage += 1;
                getBeanData().setValue(data);
            }
        });
    }
}
