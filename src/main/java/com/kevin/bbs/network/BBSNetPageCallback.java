/*
 * Makes the same status and empty-body checks as BBSCallback, but hands the body as raw text to
 * the subclass's parsePage. The result is always wrapped in a new PSResultInfo, with the HTTP
 * status as the return code and the full body as the return message.
 */
package com.kevin.bbs.network;

import android.text.TextUtils;

import com.kevin.bbs.network.bean.PSResultInfo;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.network.INetworkPresenter;
import com.kevin.lib.network.NetworkCallback;
import com.dormerex.lib.network.exception.ApiException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 自定义接口网络请求返回
 *
 * @param <T>
 */

public abstract class BBSNetPageCallback<T> extends NetworkCallback<PSResultInfo> {


    public static final String str_data_empt = "数据异常：507";

    public static final int CODE_RES_DATA_EMPTY = 5007;

    public static final int CODE_REQ_TOOFREQUEST = 299;

    /**
     * 构造函数
     *
     * @param presenter
     */
    public BBSNetPageCallback(INetworkPresenter presenter) {
        super(presenter);
    }

    /**
     * 构造函数
     *
     * @param presenter
     * @param requestFlag
     */
    public BBSNetPageCallback(INetworkPresenter presenter, String requestFlag) {
        super(presenter, requestFlag);
    }


    @Override
    public PSResultInfo parseResponse(Call call, Response response) throws Exception {
        if (response.code() == CODE_REQ_TOOFREQUEST) {
            throw new ApiException(CODE_REQ_TOOFREQUEST, response.message());
        }

        // Read once and reused here, because the body stream cannot be read twice.
        String encryptJson = response.body().string();
        if (TextUtils.isEmpty(encryptJson)){
            throw new ApiException(CODE_RES_DATA_EMPTY, str_data_empt);
        }

        LoggerManager.d( "requestUrl: "+response.request().url());

        return response(encryptJson, response.code());

    }

    private PSResultInfo response(String json, int code) throws Exception {
        T bodyObject = null;
        if (!TextUtils.isEmpty(json)) {
            // No type-argument reflection is used here; whatever parsePage returns, including
            // null, becomes the result object.
            bodyObject = parsePage(json);
        }
        PSResultInfo realResult = new PSResultInfo();
        realResult.setReturnCode(code);
        realResult.setReturnMessage(json);
        realResult.setResultObj(bodyObject);
        return realResult;
    }

    /**
     * Implemented by each subclass to build T from the body text, which is never empty by the time
     * this is called.
     */
    protected abstract T parsePage(String json);

}
