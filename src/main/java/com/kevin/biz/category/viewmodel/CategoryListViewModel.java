/*
 * Loads one page of category items from a link and pages forward through the links that follow it.
 * Each parsed page is published through LiveData, and each failure is published as a string.
 * setLinkBean must be called before loadData, which loads from that first link. loadMoreData
 * follows mNextBean, which is only set once a page has arrived. Both go through
 * CategoryListRepository and the shared callBackCategoryBean, which tags each page as a refresh or
 * an append before observers see it.
 */
package com.kevin.biz.category.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.kevin.bbs.base.BaseStateViewModel;
import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.biz.category.viewmodel.repository.CategoryBean;
import com.kevin.biz.category.viewmodel.repository.CategoryListRepository;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.log.LoggerManager;
import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;

public class CategoryListViewModel extends BaseStateViewModel {
    private LinkBean mLinkBean = null;
    /**
     * Next-page link taken from the last page loaded. It stays null until a page has arrived, and
     * loadMoreData does nothing while it is null.
     */
    private LinkBean mNextBean = null;
    private MutableLiveData<CategoryBean> mCategoryLiveDate = new MutableLiveData<>();
    private MutableLiveData<String> mException = new MutableLiveData<>();

    public void setLinkBean(LinkBean linkBean){
        mLinkBean = linkBean;
    }

    public MutableLiveData<CategoryBean> getCategoryLiveDate() {
        return mCategoryLiveDate;
    }

    public MutableLiveData<String> getException(){
        return mException;
    }

    public void loadData(){
        // Without a start link there is nothing to request, so the call is only logged and
        // dropped.
        if( mLinkBean == null || mLinkBean.getLink()==null) {
            LoggerManager.d(this.getClass().getSimpleName()+"  "+mLinkBean);
            return;
        }
        CategoryListRepository.loadData(mLinkBean.getLink(), new CommonRequestCallback<CategoryBean>(){
            @Override
            public void onSuccess(CategoryBean categoryBean) {
                super.onSuccess(categoryBean);
                callBackCategoryBean(true,categoryBean);
                // A successful first load clears any reload prompt left by an earlier failure.
                if( getReloadTipsView()!=null ){
                    getReloadTipsView().removeReladTipsView();
                }
            }

            @Override
            public void onFailure(RequestCall call, ApiException e) {
                super.onFailure(call, e);
                mException.setValue(e.toString());
                if( getReloadTipsView()!=null ){
                    // On failure a reload prompt is shown, and clicking it repeats this same
                    // first-page load.
                    getReloadTipsView().addReloadTipsView(v -> loadData());
                }
            }
        });
    }

    public void loadMoreData(){
        if( mNextBean == null ) return;
        LoggerManager.d(this.getClass().getSimpleName()+"  "+mNextBean.toString());
        CategoryListRepository.loadData(mNextBean.getLink(), new CommonRequestCallback<CategoryBean>(){
            @Override
            public void onSuccess(CategoryBean categoryBean) {
                super.onSuccess(categoryBean);
                callBackCategoryBean(false,categoryBean);
            }

            @Override
            public void onFailure(RequestCall call, ApiException e) {
                super.onFailure(call, e);
                mException.setValue(e.toString());
            }
        });
    }

    private void callBackCategoryBean(boolean refreshOrMore,CategoryBean categoryBean){
        // The flag is set before setValue so observers can tell a refreshed first page (true) from
        // an appended page (false).
        categoryBean.setRefreshOrMore(refreshOrMore);
        mCategoryLiveDate.setValue(categoryBean);
        // Updated after publishing, so the next loadMoreData follows whatever next link this page
        // carried.
        mNextBean = categoryBean.getNextPageBean();
    }
}
