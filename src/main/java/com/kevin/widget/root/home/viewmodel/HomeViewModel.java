/*
 * Keeps the home list in LiveData. loadData asks HomeRepository for the parsed HomeBean, and on
 * success formatListData flattens its sections into typed LinkBean rows and sets them as the new
 * value. Observers of getHomeBeanData see nothing until a fetch has succeeded.
 */
package com.kevin.widget.root.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.widget.root.home.viewmodel.bean.HomeBean;
import com.kevin.widget.root.home.viewmodel.repository.HomeRepository;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends ViewModel {

    /**
     * Handed out read-only by getHomeBeanData; only the success callback in loadData writes to it.
     */
    private MutableLiveData<List<LinkBean>> homeBeanData = new MutableLiveData<>();

    public HomeViewModel() {
    }

    public LiveData<List<LinkBean>> getHomeBeanData() {
        return homeBeanData;
    }

    public void loadData() {
        HomeRepository.loadData(new CommonRequestCallback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean data) {
                super.onSuccess(data);
                homeBeanData.setValue(formatListData(data.getArraySource()));
            }
        });
    }

    // Flattens the sections into one list: a header entry (type 1) followed by its links (type 0).
    private List<LinkBean> formatListData(ArrayList<HomeBean.Item> data) {
        List<LinkBean> tempList = new ArrayList<>();
        // The final section is dropped whenever at least two exist, so sections [new, A, B] give
        // rows for new and A only; a single section is kept.
        if (data.size() > 1)
            data.remove(data.size() - 1);
        for (HomeBean.Item item : data) {
            tempList.add(new LinkBean(item.getMoreBean().getLink(), item.getTitle()).setType(1));
            for (LinkBean linkBean : item.getArray()) {
                tempList.add(linkBean.setType(0));
            }
        }
        return tempList;
    }
}
