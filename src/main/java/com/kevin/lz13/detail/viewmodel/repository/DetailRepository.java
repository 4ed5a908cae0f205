/*
 * Fetches a detail page with a GET request whose connect, read and write timeouts are 10 seconds
 * each. It parses the response with DetailParser and reports either the bean or an error through
 * the given callback.
 */
package com.kevin.lz13.detail.viewmodel.repository;

import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lz13.detail.viewmodel.bean.DetailBean;
import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.Smart;
import com.dormerex.lib.network.callback.StringCallback;
import com.dormerex.lib.network.exception.ApiException;

public class DetailRepository {
    public static void loadData(String link, CommonRequestCallback<DetailBean> callback) {
        LoggerManager.e("loadDetail url " + link);
        Smart.get(link)
                .setConnectTimeout(10 * 1000L)
                .setReadTimeout(10 * 1000L)
                .setWriteTimeOut(10 * 1000L)
                .execute(new StringCallback() {
                    @Override
                    public void onFailure(RequestCall call, ApiException error) {
                        if (callback != null) {
                            callback.onFailure(call, error);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The parser's callback methods are empty, so the result is taken from the
                        // return value of excuteParse instead.
                        DetailParser detailParser = new DetailParser(s, new IParseHtmlCallback<DetailBean>() {
                            @Override
                            public void onParseHtmlSuccess(DetailBean bean) {

                            }

                            @Override
                            public void onParseHtmlFailed(DetailBean bean) {

                            }
                        });
                        DetailBean detailBean;
                        try {
                            detailBean = detailParser.excuteParse();
                        } catch (Exception e) {
                            // A page the parser cannot read, such as one without the MainBody,
                            // content and node-8890 ids, fails like a network error.
                            if (callback != null) {
                                // A parse failure has no RequestCall, so the call passed on is
                                // null and the error code is 100.
                                callback.onFailure(null, new ApiException(100, "数据异常"));
                            }
                            return;
                        }
                        // With a null callback the result is dropped. Network errors and pages that
                        // fail to parse reach onFailure, and any parsed bean goes to onSuccess.
                        if (callback != null) {
                            callback.onSuccess(detailBean);
                        }
                    }
                });
    }
}
