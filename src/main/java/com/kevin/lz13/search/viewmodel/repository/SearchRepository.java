/*
 * Parses the given HTML synchronously with SearchListParser and maps its success and failure
 * callbacks onto a CommonRequestCallback. A null callback means the parse still runs but its
 * result is dropped.
 */
package com.kevin.lz13.search.viewmodel.repository;

import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.bbs.parsehtml.IParseHtmlCallback;
import com.kevin.lz13.search.viewmodel.bean.SearchListBean;
import com.dormerex.lib.network.exception.ApiException;

public class SearchRepository {



    public static void loadData(String html, CommonRequestCallback<SearchListBean> callback){
        SearchListParser searchListParser = new SearchListParser(html, new IParseHtmlCallback<SearchListBean>() {
            @Override
            public void onParseHtmlSuccess(SearchListBean bean) {
                if(callback != null){
                    callback.onSuccess(bean);
                }
            }

            @Override
            public void onParseHtmlFailed(SearchListBean bean) {
                // Failure is reported as an ApiException with code 100 and a null first argument,
                // and the bean is discarded.
                ApiException apiException = new ApiException(100,"数据异常");
                if(callback != null){
                    callback.onFailure(null,apiException);
                }
            }
        });

        searchListParser.excuteParse();
    }
}
