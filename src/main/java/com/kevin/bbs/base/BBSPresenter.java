/*
 * Filters network failures before the shared NetworkPresenter handling. onFailure drops everything
 * once the view is detached, routes the too-frequent code to the view, and lets callers mute other
 * failures per task id through ignoreBizFailure. retryRequest also consumes a one-shot flag set by
 * setIsNeedRefreshUrl, logging the URL of the pending retry.
 */
package com.kevin.bbs.base;

import android.text.TextUtils;

import com.kevin.bbs.network.BBSCallback;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.network.NetworkPresenter;
import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.exception.ApiException;

import java.util.ArrayList;

public class BBSPresenter<T extends IBBSView> extends NetworkPresenter<T> {

    /**
     * Cleared by the next retryRequest(), so it affects only one retry.
     */
    private boolean isNeedRefreshUrl = false;

    /**
     * Task ids whose failures with unlisted codes are not passed on; entries are kept for the
     * presenter's lifetime and nothing here removes them.
     */
    private ArrayList<String> ignoreBizFailureTasks = new ArrayList<>();

    @Override
    public void onFailure(RequestCall requestCall, ApiException e) {
        if (!isViewAttached()) {
            return ;
        }
        // Codes 4000 to 4002 and 4005 to 4007 reach super even for muted tasks: a muted task
        // failing with 4001 is still reported, while the same task failing with 5000 is swallowed.
        switch (e.getCode()) {
            case 4000:
            case 4001:
            case 4002:
                super.onFailure(requestCall, e);
                break;
            case 4005:
            case 4006:
            case 4007:
                super.onFailure(requestCall, e);
                break;
            case BBSCallback.CODE_REQ_TOOFREQUEST: //客户端请求过快 稍后重试
                getView().displayRequestTooFrequent(requestCall.getTaskId());
                break;
            default:
                if (!isIgnore(requestCall)) {
                    super.onFailure(requestCall, e);
                }
                break;
        }
    }

    private boolean isIgnore(RequestCall requestCall) {
        for(String taskId : ignoreBizFailureTasks) {
            if(taskId.equals(requestCall.getTaskId())) return true;
        }
        return false;
    }

    public void ignoreBizFailure(String taskId){
        if (!TextUtils.isEmpty(taskId)) {
            if(!ignoreBizFailureTasks.contains(taskId)) {
                ignoreBizFailureTasks.add(taskId);
            }
        }
    }

    @Override
    public void retryRequest() {
        if (isNeedRefreshUrl){
            isNeedRefreshUrl = false;

            if (getRetryRequestCall() != null){
                LoggerManager.d("--------------------------->requestUrl-->" + getRetryRequestCall().getUrl());
            }
        }

        super.retryRequest();

    }

    public void retryRequest(RequestCall requestCall){
        if(null == requestCall) return;

        LoggerManager.d("Retry--------------------------->requestUrl-->" + requestCall.getUrl());
        requestCall.retry();
    }

    public void setIsNeedRefreshUrl(boolean needRefreshUrl) {
        isNeedRefreshUrl = needRefreshUrl;
    }

    public boolean isNeedRefreshUrl(){
        return isNeedRefreshUrl;
    }

}
