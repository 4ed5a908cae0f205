/*
 * Fetches the home page with a GET request, using connect, read and write timeouts of 30 * 1000
 * each. On success the HTML is parsed synchronously inside the network callback with
 * HomeMobileParser. The resulting bean, or the failure, is forwarded to the caller's callback. A
 * null callback is allowed, and the result is then only logged.
 */
package com.kevin.widget.root.home.viewmodel.repository;

import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lib.log.LoggerManager;
import com.kevin.widget.root.home.viewmodel.bean.HomeBean;
import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.Smart;
import com.dormerex.lib.network.callback.StringCallback;
import com.dormerex.lib.network.exception.ApiException;

public class HomeRepository {

    private static final String HOME_PAGE = "http://m.lz13.cn/";

    public static void loadData(CommonRequestCallback<HomeBean> callback) {
        Smart.get(HOME_PAGE)
                .setConnectTimeout(30 * 1000L)
                .setReadTimeout(30 * 1000L)
                .setWriteTimeOut(30 * 1000L)
                .execute(new StringCallback() {
                    @Override
                    public void onFailure(RequestCall call, ApiException e) {
                        LoggerManager.d(e.getMessage());
                        if (callback != null) {
                            callback.onFailure(call, e);
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        LoggerManager.d("数据打印  " + response);
                        // Parsing and the hand-off run in this network callback, so the caller's
                        // onSuccess runs on whatever thread the network library uses for it.
                        HomeBean homeBean = htmlParser(response);
                        LoggerManager.d(homeBean.toString());
                        if (callback != null) {
                            callback.onSuccess(homeBean);
                        }
                    }
                });
    }

    private static HomeBean htmlParser(String response) {
        // The callback must be non-null, since excuteParse parses nothing without one. Its methods
        // are left empty because the bean is taken from excuteParse's return value.
        return new HomeMobileParser(response, new IParseHtmlCallback<HomeBean>() {
            @Override
            public void onParseHtmlSuccess(HomeBean homeBean) {

            }

            @Override
            public void onParseHtmlFailed(HomeBean homeBean) {

            }
        }).excuteParse();
    }
}
