/*
 * Fetches a category page over HTTP and returns the parsed CategoryBean to a
 * CommonRequestCallback. Network failures are passed straight through. On success the HTML body is
 * parsed by CategoryListParser and the parsed bean goes to onSuccess. A null callback is allowed,
 * and the results are then dropped.
 */
package com.kevin.biz.category.viewmodel.repository;

import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lib.log.LoggerManager;
import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.Smart;
import com.dormerex.lib.network.callback.StringCallback;
import com.dormerex.lib.network.exception.ApiException;

public class CategoryListRepository {

    public static void loadData(String link,CommonRequestCallback callback){
        LoggerManager.e("loadCategory url "+link);
        // Connect, read and write timeouts all use the same 15000 value.
        Smart.get(link).setConnectTimeout(15000L)
                .setReadTimeout(15000L)
                .setWriteTimeOut(15000L)
                .execute(new StringCallback(){

            @Override
            public void onFailure(RequestCall call, ApiException e) {
                if( callback != null ){
                    callback.onFailure(call,e);
                }
            }

            @Override
            public void onSuccess(String body) {
                // The parse callbacks are left empty because the bean is taken from excuteParse's
                // return value. They are still needed, since the parser only parses when a
                // callback is present.
                CategoryListParser parser = new CategoryListParser(body, new IParseHtmlCallback<CategoryBean>() {
                    @Override
                    public void onParseHtmlSuccess(CategoryBean bean) {

                    }

                    @Override
                    public void onParseHtmlFailed(CategoryBean bean) {

                    }
                });
                CategoryBean categoryBean = parser.excuteParse();
                if( callback != null ){
                    callback.onSuccess(categoryBean);
                }
            }
        });
    }
}
