/*
 * Holds the history list and an empty flag as LiveData, filled from the history DAO when
 * queryListData runs. Both LiveData objects are created lazily by their getters, and those getters
 * must run before a query because the query writes the fields directly.
 */
package com.kevin.lz13.mine.history.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kevin.bbs.base.BaseStateViewModel;
import com.kevin.biz.roomdata.FactoryData;
import com.kevin.biz.roomdata.history.HistoryData;
import com.kevin.lib.util.AppUtil;

import java.util.Collections;
import java.util.List;

public class BizHistoryViewModel extends BaseStateViewModel {
    private MutableLiveData<List<HistoryData>> mArraySrouceLiveData;
    private MutableLiveData<Boolean> mStateLiveData;

    public LiveData<List<HistoryData>> getArraySourceLiveData() {
        if (mArraySrouceLiveData == null) {
            mArraySrouceLiveData = new MutableLiveData<>();
        }
        return mArraySrouceLiveData;
    }

    public MutableLiveData<Boolean> getStateLiveData() {
        if (mStateLiveData == null) {
            mStateLiveData = new MutableLiveData<>();
        }
        return mStateLiveData;
    }

    public void queryListData() {
        List<HistoryData> datas = FactoryData.getInstance(AppUtil.getContext()).getHistoryDao().getAllHistory();
        // A non-empty result is published before the flag becomes false. For a null or empty
        // result only the flag becomes true, and the previous list value stays.
        if (null != datas && !datas.isEmpty()) {
            // Reverses the DAO's list in place, so the rows appear in the opposite order from
            // storage.
            Collections.reverse(datas);
            mArraySrouceLiveData.setValue(datas);
            mStateLiveData.setValue(Boolean.FALSE);
        } else {
            mStateLiveData.setValue(Boolean.TRUE);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once the fields are dropped, a later getter call creates fresh, empty LiveData.
        mArraySrouceLiveData = null;
        mStateLiveData = null;
    }
}
