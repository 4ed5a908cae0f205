/*
 * Backs an article detail screen by exposing the article and its collected flag as LiveData. It
 * fills them first from the local collect or history tables and then from the network, and it
 * toggles the collected state on demand. A successful network load writes a history row and posts
 * an EventBus event so history lists can update, and collect toggles post the same kind of event
 * for collect lists. A reload prompt is shown only when a load fails while nothing is displayed
 * yet. Sharing chooses between a screenshot of a view and a text message, depending on content
 * length.
 */
package com.kevin.lz13.detail.viewmodel;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.kevin.bbs.base.BaseStateViewModel;
import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.bbs.eventbus.bean.EventCollectBean;
import com.kevin.bbs.eventbus.bean.EventHistoryBean;
import com.kevin.bbs.widget.textview.LanguageUtil;
import com.kevin.biz.roomdata.FactoryData;
import com.kevin.biz.roomdata.ThreadExecutors;
import com.kevin.biz.roomdata.collect.CollectData;
import com.kevin.biz.roomdata.history.HistoryData;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.share.BitmapUtil;
import com.kevin.lib.share.ShareUtil;
import com.kevin.lib.util.AppUtil;
import com.kevin.lib.util.UiUtil;
import com.kevin.lz13.detail.viewmodel.bean.DetailBean;
import com.kevin.lz13.detail.viewmodel.repository.DetailRepository;
import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class BizDetailViewModel extends BaseStateViewModel {
    /**
     * Holds the article shown on screen. Whether it is non-null decides both whether a failed load
     * offers a reload prompt and whether controlCollect can insert a collect row.
     */
    private MutableLiveData<DetailBean> mDetailLiveData = new MutableLiveData<>();
    /**
     * True while the current link has a collect row. checkLocalRoomData and controlCollect set it
     * directly, before any queued database task has run.
     */
    private MutableLiveData<Boolean> mCollectState = new MutableLiveData<>();

    public MutableLiveData<DetailBean> getDetailLiveData() {
        return mDetailLiveData;
    }

    public LiveData<Boolean> getCollectState() {
        return mCollectState;
    }

    /**
     * Reads the collect table first and falls back to history, so a collected copy wins over a
     * history copy. The collect flag is set whenever the link is non-empty, even if neither table
     * has a row, and a null or empty link emits nothing. Calling this before loadData lets a
     * cached article appear at once and also keeps the reload prompt away if the network then
     * fails.
     */
    public void checkLocalRoomData(LinkBean linkBean) {
        if (linkBean != null && linkBean.getLink() != null && !"".equals(linkBean.getLink())) {
            CollectData collectData = FactoryData.getInstance(AppUtil.getContext()).getCollectDao().getCollectData(linkBean.getLink());
            mCollectState.setValue(collectData != null);
            if (collectData != null) {
                DetailBean detailBean = new DetailBean();
                detailBean.setTitle(collectData.title);
                detailBean.setAuth(collectData.auth);
                detailBean.setContent(collectData.content);
                detailBean.setCategory(collectData.category);
                detailBean.setCategoryLink(collectData.categoryLink);
                detailBean.setTime(collectData.date);
                mDetailLiveData.setValue(detailBean);
            } else {
                HistoryData historyData = FactoryData.getInstance(AppUtil.getContext()).getHistoryDao().getHistoryData(linkBean.getLink());
                if (historyData != null) {
                    DetailBean detailBean = new DetailBean();
                    detailBean.setTitle(historyData.title);
                    detailBean.setAuth(historyData.auth);
                    detailBean.setContent(historyData.content);
                    detailBean.setCategory(historyData.category);
                    detailBean.setCategoryLink(historyData.categoryLink);
                    detailBean.setTime(historyData.date);
                    mDetailLiveData.setValue(detailBean);
                }
            }
        }
    }

    /**
     * linkBean must be non-null, because its link is read immediately. On success a non-null bean
     * replaces any cached article and is recorded in history, and the reload view is removed even
     * when the bean is null.
     */
    public void loadData(final LinkBean linkBean) {
        DetailRepository.loadData(linkBean.getLink(), new CommonRequestCallback<DetailBean>() {

            @Override
            public void onSuccess(DetailBean detailBean) {
                super.onSuccess(detailBean);
                if (detailBean != null) {
                    mDetailLiveData.setValue(detailBean);
                    insertHistory(detailBean, linkBean);
                }
                if (getReloadTipsView() != null) {
                    getReloadTipsView().removeReladTipsView();
                }
            }

            @Override
            public void onFailure(RequestCall call, ApiException error) {
                super.onFailure(call, error);
                if (getReloadTipsView() != null) {
                    // Offers a retry only when nothing is on screen. The retry re-enters loadData
                    // with the same linkBean.
                    if (mDetailLiveData.getValue() == null) {
                        getReloadTipsView().addReloadTipsView(v -> loadData(linkBean));
                    }
                }
            }
        });
    }


    /**
     * Builds a fresh history row stamped with the current time. If a row for this link already
     * exists, its deletion and the new insert are queued as separate ioThread tasks, so a revisit
     * replaces the old entry rather than keeping both. The history event is posted from inside the
     * insert task, after the insert call.
     */
    public void insertHistory(DetailBean detailBean, LinkBean linkBean) {
        HistoryData historyDataInfo = FactoryData.getInstance(AppUtil.getContext()).getHistoryDao().getHistoryData(linkBean.getLink());
        HistoryData historyData = new HistoryData();
        historyData.auth = detailBean.getAuth();
        historyData.category = detailBean.getCategory();
        historyData.title = detailBean.getTitle();
        historyData.link = linkBean.getLink();
        historyData.categoryLink = detailBean.getCategoryLink();
        historyData.content = detailBean.getContent();
        historyData.insertTime = System.currentTimeMillis();
        if (historyDataInfo != null) {
            ThreadExecutors.ioThread(() -> FactoryData.getInstance(AppUtil.getContext()).getHistoryDao().deleteHistory(historyDataInfo));
        }
        ThreadExecutors.ioThread(() -> {
            FactoryData.getInstance(AppUtil.getContext()).getHistoryDao().insertHistory(historyData);
            //自动唤醒历史页面
            setNotificationHistoryList(historyData, true);
        });
    }

    /**
     * Toggles collection for the link: an existing row is deleted and the flag cleared, otherwise
     * a row is built from the displayed article and the flag set. If no article is displayed yet,
     * nothing is inserted and the flag is left unchanged.
     */
    public void controlCollect(LinkBean linkBean) {
        CollectData collectData = FactoryData.getInstance(AppUtil.getContext()).getCollectDao().getCollectData(linkBean.getLink());
        if (collectData != null) {
            //存在，删除
            ThreadExecutors.ioThread(() -> {
                FactoryData.getInstance(AppUtil.getContext()).getCollectDao().deleteCollect(collectData);
                //自动唤醒收藏页面
                setNotificationCollectList(collectData, false);
            });
            mCollectState.setValue(false);
        } else {
            //不存在插入
            if (mDetailLiveData.getValue() != null) {
                DetailBean detailBean = mDetailLiveData.getValue();
                CollectData collectDataInfo = new CollectData();
                collectDataInfo.auth = detailBean.getAuth();
                collectDataInfo.category = detailBean.getCategory();
                collectDataInfo.title = detailBean.getTitle();
                collectDataInfo.link = linkBean.getLink();
                collectDataInfo.categoryLink = detailBean.getCategoryLink();
                collectDataInfo.content = detailBean.getContent();
                collectDataInfo.insertTime = System.currentTimeMillis();
                ThreadExecutors.ioThread(() -> {
                    FactoryData.getInstance(AppUtil.getContext()).getCollectDao().insertCollect(collectDataInfo);
                    //自动唤醒收藏页面
                    setNotificationCollectList(collectDataInfo, true);
                });
                mCollectState.setValue(true);
            }
        }
    }

    /**
     * 自动唤醒收藏页面
     */
    private void setNotificationCollectList(CollectData collectData, boolean insertOrDelete) {
        // The flag tells subscribers whether the row was added (true) or removed (false).
        EventCollectBean eventCollectBean = new EventCollectBean();
        eventCollectBean.setCollectData(collectData);
        eventCollectBean.setInsertOrDelete(insertOrDelete);
        EventBus.getDefault().post(eventCollectBean);
    }

    /**
     * 自动唤醒历史页面
     */
    private void setNotificationHistoryList(HistoryData historyData, boolean insertOrDelete) {
        EventHistoryBean eventHistoryBean = new EventHistoryBean();
        eventHistoryBean.setHistoryData(historyData);
        eventHistoryBean.setInsertOrDelete(insertOrDelete);
        EventBus.getDefault().post(eventHistoryBean);
    }


    /**
     * content must be non-null. Content of 1 to 6999 characters is shared as a screenshot of
     * reappearView. Longer content is passed through UiUtil.splitTxtLength with 120 and sent as
     * text, followed by two CRLF pairs and the link. Empty content, or content of exactly 7000
     * characters, sends the title instead; for example, a 7000-character article yields the title,
     * two CRLF pairs, then the link.
     */
    public void share(View reappearView, String title, String link,String content) {
        int contentLength = content.length();
        if (contentLength > 0 && contentLength < 7000) {
            shareImg(reappearView);
        } else {
            StringBuilder postMessage = new StringBuilder();
            if (contentLength > 7000) {
                String formatContent = UiUtil.splitTxtLength(content, 120);
                postMessage.append(formatContent);
            }else {
                postMessage.append(title);
            }
            postMessage.append("\r\n\r\n");
            postMessage.append(link);
            shareMessage(reappearView,postMessage.toString());
        }
    }

    /**
     * 分享视图截图
     *
     * @param reappearView 要截图的视图
     */
    private void shareImg(View reappearView) {
        // The loading dialog is shown here and hidden at the end of the ioThread task, after the
        // share call returns.
        if (getShowLoading() != null) {
            getShowLoading().showLoadind("数据处理中...");
        }
        ThreadExecutors.ioThread(() -> {
            Bitmap shareBitmap = BitmapUtil.viewConversionBitmap(reappearView, false);
            ShareUtil.INSTANCE.shareImage(reappearView.getContext(), shareBitmap, LanguageUtil.formateText("来自励志一生的分享"));

            // The bitmap is recycled only after the share call has used it, and the isRecycled
            // check stops a second recycle.
            if (!shareBitmap.isRecycled()) {
                shareBitmap.recycle();
            }
            if (getShowLoading() != null) {
                getShowLoading().hideLoading();
            }
        });

    }

    /**
     * 分享文本信息
     * @param reappearView 视图
     * @param postMessage  分享的内容
     */
    private void shareMessage(View reappearView,String postMessage) {
        ShareUtil.INSTANCE.shareMessage(reappearView.getContext(), LanguageUtil.formateText("来自励志一生的分享"), postMessage);
    }


}
