/*
 * Keeps the current TitleBarBean in LiveData, so observers of getTitleData receive each bean
 * passed to setTitleData.
 */
package com.kevin.bbs.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TitleViewModel extends ViewModel {
    private MutableLiveData<TitleBarBean> mTitleData = new MutableLiveData<>();

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void setTitleData(TitleBarBean titleData) {
        // setValue must run on the main thread.
        mTitleData.setValue(titleData);
    }


    public LiveData<TitleBarBean> getTitleData() {
        return mTitleData;
    }


}
