/*
 * Supplies the category beans for the list screen and fetches each category's first search results
 * and cover. getSearchList builds the beans from a string-array resource, or from stored rows when
 * the table holds exactly one row per title. loadImageImage runs the repository request on an IO
 * thread. On success, insertData stores the cover by search key, and then the listener receives
 * the bean, which the request has already filled in place. A failed request reaches only the base
 * callback's failure handling, so the listener is not called.
 */
package com.kevin.haokan.category.model;

import com.kevin.bbs.base.BaseStateViewModel;
import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.biz.roomdata.FactoryData;
import com.kevin.biz.roomdata.video.HaoKanCategoryDao;
import com.kevin.biz.roomdata.video.HaokanCategoryData;
import com.kevin.haokan.category.model.bean.HaoKanCategoryBean;
import com.kevin.haokan.category.model.repository.HaoKanCategoryRepository;
import com.kevin.haokan.list.R;
import com.kevin.lib.util.AppUtil;
import com.kevin.lib.util.ThreadExecutors;

import java.util.ArrayList;
import java.util.List;

public class HaoKanCategroyViewModel extends BaseStateViewModel {

    public interface IOnHaokanLoadImage<T> {
        void onHaokanLoadData(T bean);
    }

    /**
     * The listener receives item itself, the object the repository filled, so callers can compare
     * it by reference. It is called only after the database write.
     */
    public <T extends HaoKanCategoryBean> void loadImageImage(T item, IOnHaokanLoadImage<T> listener) {
        ThreadExecutors.ioThread(() -> {
            HaoKanCategoryRepository.loadCategroyImageUrl(item, new CommonRequestCallback<HaoKanCategoryBean>() {
                @Override
                public void onSuccess(HaoKanCategoryBean haoKanCategoryBean) {
                    super.onSuccess(haoKanCategoryBean);
                    insertData(haoKanCategoryBean);
                    if (listener != null) {
                        listener.onHaokanLoadData(item);
                    }
                }
            });
        });
    }

    /**
     * Upsert keyed by searchKey. Both paths reset insertTime, and a null imageSrc keeps the stored
     * cover.
     */
    public void insertData(HaoKanCategoryBean categoryBean) {
        HaoKanCategoryDao mHaoKanCategroyDao = FactoryData.getInstance(AppUtil.getContext()).getHaokanCategoryDao();
        HaokanCategoryData categoryData = mHaoKanCategroyDao.getData(categoryBean.getSearchKey());
        // A new row takes imageSrc exactly as given, null included.
        if (categoryData == null) {
            categoryData = new HaokanCategoryData();
            categoryData.searchKey = categoryBean.getSearchKey();
            categoryData.imageSrc = categoryBean.getImageSrc();
            categoryData.insertTime = System.currentTimeMillis();
            mHaoKanCategroyDao.insertData(categoryData);
        } else {
            if (categoryBean.getImageSrc() != null) {
                categoryData.imageSrc = categoryBean.getImageSrc();
            }
            categoryData.insertTime = System.currentTimeMillis();
            mHaoKanCategroyDao.updateData(categoryData);
        }
    }

    public List<HaoKanCategoryBean> getSearchList() {
        List<HaoKanCategoryBean> arraySource = new ArrayList<>();
        String[] titles = AppUtil.getContext().getResources().getStringArray(R.array.hk_category_array);
        HaoKanCategoryDao mHaoKanCategroyDao = FactoryData.getInstance(AppUtil.getContext()).getHaokanCategoryDao();
        List<HaokanCategoryData> categoryDataList = mHaoKanCategroyDao.getAllDatas();
        // Stored rows are used only when their count equals the title count. For example, with 10
        // titles and 10 rows the beans carry stored covers. With 9 rows, or none, the beans are
        // rebuilt from the titles without covers. Stored beans keep the order of getAllDatas, not
        // the resource order.
        if (categoryDataList != null && !categoryDataList.isEmpty() && categoryDataList.size() == titles.length) {
            for (HaokanCategoryData data : categoryDataList) {
                HaoKanCategoryBean categoryBean = new HaoKanCategoryBean();
                categoryBean.setSearchKey(data.searchKey);
                categoryBean.setImageSrc(data.imageSrc);
                arraySource.add(categoryBean);
            }
        } else {
            for (String title : titles) {
                HaoKanCategoryBean categoryBean = new HaoKanCategoryBean();
                categoryBean.setSearchKey(title);
                arraySource.add(categoryBean);
            }
        }
        return arraySource;
    }

}
