/*
 * Loads every saved collect entry through the collect DAO and publishes two LiveData values: the
 * entries in reversed order, and a Boolean that is true when there are none. Both LiveData fields
 * are created lazily by their getters, so the screen must call the getters before queryListData.
 * onCleared drops both references.
 */
package com.kevin.lz13.mine.collect.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kevin.bbs.base.BaseStateViewModel;
import com.kevin.biz.roomdata.FactoryData;
import com.kevin.biz.roomdata.collect.CollectData;
import com.kevin.lib.util.AppUtil;

import java.util.Collections;
import java.util.List;

public class BizCollectViewModel extends BaseStateViewModel {

    //存储收藏列表的实体数据；
    private MutableLiveData<List<CollectData>> mArraySrouceLiveData;
    //设置收藏界面的状态；true 表示没有收藏，显示空布局；
    private MutableLiveData<Boolean> mStateLiveData;

    public LiveData<List<CollectData>> getArraySourceLiveData() {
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

    /**
     * Queries on the calling thread and posts with setValue, so it must run on the main thread. On
     * a null or empty result only the state becomes true, and the list LiveData keeps any earlier
     * value.
     */
    public void queryListData() {
        List<CollectData> list = FactoryData.getInstance(AppUtil.getContext()).getCollectDao().getAllCollect();
        if ( list == null || list.isEmpty() ) {
            mStateLiveData.setValue(true);
        } else {
            // Reverses in place: rows A, B, C from the DAO become C, B, A, so the last row
            // returned is shown first.
            Collections.reverse(list);
            mArraySrouceLiveData.setValue(list);
            mStateLiveData.setValue(false);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mArraySrouceLiveData = null;
        mStateLiveData = null;
    }
}
