/*
 * Turns an OkHttp response into a PSResultInfo for NetworkCallback. A status equal to
 * CODE_REQ_TOOFREQUEST or an empty body is thrown as an ApiException. Any other body is parsed
 * with fastjson into the subclass's type argument and wrapped, so the result type is chosen by
 * extending BBSCallback<SomeType> directly.
 */
package com.kevin.bbs.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.kevin.bbs.network.bean.PSResultInfo;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.network.INetworkPresenter;
import com.kevin.lib.network.NetworkCallback;
import com.dormerex.lib.network.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 自定义接口网络请求返回
 *
 * @param <T>
 */

public abstract class BBSCallback<T> extends NetworkCallback<PSResultInfo> {


    public static final String str_data_empt = "数据异常：507";

    public static final int CODE_RES_DATA_EMPTY = 5007;

    public static final int CODE_REQ_TOOFREQUEST = 299;

    /**
     * 构造函数
     *
     * @param presenter
     */
    public BBSCallback(INetworkPresenter presenter) {
        super(presenter);
    }

    /**
     * 构造函数
     *
     * @param presenter
     * @param requestFlag
     */
    public BBSCallback(INetworkPresenter presenter, String requestFlag) {
        super(presenter, requestFlag);
    }


    @Override
    public PSResultInfo parseResponse(Call call, Response response) throws Exception {
        // Checked before the body is read, so a 299 response fails with the server's status
        // message whatever its body holds.
        if (response.code() == CODE_REQ_TOOFREQUEST) {
            throw new ApiException(CODE_REQ_TOOFREQUEST, response.message());
        }

        // An OkHttp body can be read only once, so the text is kept here and passed on.
        String encryptJson = response.body().string();
        if (TextUtils.isEmpty(encryptJson)){
            throw new ApiException(CODE_RES_DATA_EMPTY, str_data_empt);
        }

        LoggerManager.d( "requestUrl: "+response.request().url());
        return response(encryptJson, response.code());

    }

    private PSResultInfo response(String json, int code) throws Exception {
        Object bodyObject = null;
        if (!TextUtils.isEmpty(json)) {
            // Uses only the direct superclass: for new BBSCallback<Foo>(p){...} this is
            // BBSCallback<Foo> and the argument is Foo. A subclass whose direct superclass has no
            // type arguments keeps the raw text instead.
            Type type = this.getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                bodyObject = JSON.parseObject(json, argument);
            } else {
                bodyObject = json;
            }
        }
        // When the type argument is PSResultInfo itself, the parsed object is returned unchanged.
        // Otherwise it is wrapped, with the HTTP status as the return code and the raw JSON as the
        // return message.
        if (bodyObject instanceof PSResultInfo) {
            return (PSResultInfo) bodyObject;
        } else {
            PSResultInfo realResult = new PSResultInfo();
            realResult.setReturnCode(code);
            realResult.setReturnMessage(json);
            realResult.setResultObj(bodyObject);
            return realResult;
        }
    }


}
