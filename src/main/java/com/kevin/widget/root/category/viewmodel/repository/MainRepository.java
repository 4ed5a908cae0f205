/*
 * Fetches the fixed home page, parses it with MainParser, hands the category links to the caller
 * and caches them. Network failures are passed straight through to the caller. A page that yields
 * no categories is reported as a failure with code 100.
 */
package com.kevin.widget.root.category.viewmodel.repository;

import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lib.base.bean.LinkBean;
import com.kevin.lib.base.database.xml.DataXmlManager;
import com.kevin.lib.log.LoggerManager;
import com.kevin.lib.util.AppUtil;
import com.kevin.widget.root.category.viewmodel.repository.bean.MainBean;
import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.Smart;
import com.dormerex.lib.network.callback.StringCallback;
import com.dormerex.lib.network.exception.ApiException;

import java.util.List;

public class MainRepository {

    private static final String HOME_PAGE = "http://www.lz13.cn/";


    public static void loadData(CommonRequestCallback<List<LinkBean>> callback) {
        // The connect, read and write timeouts are each set to 30 * 1000 = 30000.
        Smart.get(HOME_PAGE).
                setConnectTimeout(30 * 1000).
                setReadTimeout(30 * 1000).
                setWriteTimeOut(30 * 1000)
                .execute(new StringCallback() {

                    @Override
                    public void onFailure(RequestCall call, ApiException e) {
                        LoggerManager.d(e.getMessage());
                        if (callback != null) {
                            callback.onFailure(call, e);
                        }
                    }

                    @Override
                    public void onSuccess(String content) {
                        // The whole parse runs inside this callback, before the caller is told
                        // anything.
                        MainBean bean = htmlParser(content);
                        // With no categories parsed, nothing is cached and the caller hears of a
                        // failure.
                        if (bean.getArraySoruceCategory().size() > 0) {
                            if (callback != null) {
                                callback.onSuccess(bean.getArraySoruceCategory());
                            }
                            // The save runs on its own thread after the caller already has the
                            // list, so a cache read made right after success may not find it yet.
                            // The same list object is both handed out and saved.
                            new Thread(() -> {
                                DataXmlManager.getInstance(AppUtil.getContext()).saveArray(LinkBean.class, bean.getArraySoruceCategory());
                            }).start();
                        } else if (callback != null) {
                            // The call is null here because no failed request exists to report.
                            callback.onFailure(null, new ApiException(100, "数据异常"));
                        }
                        LoggerManager.d(bean.toString());
                    }
                });

    }


    /**
     * MainParser parses only when it is given a callback, so an empty one is passed and the result
     * is taken from the return value instead.
     */
    private static MainBean htmlParser(String html) {
        MainParser parser = new MainParser(html, new IParseHtmlCallback<MainBean>() {

            @Override
            public void onParseHtmlFailed(MainBean bean) {

            }

            @Override
            public void onParseHtmlSuccess(MainBean bean) {

            }
        });

        return parser.excuteParse();
    }

}
