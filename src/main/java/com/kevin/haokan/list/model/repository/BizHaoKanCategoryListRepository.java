/*
 * Fetches one page of video search results for a category's search key as JSON and writes them
 * into the given bean. loadData issues a GET with 15-second timeouts. On success it clears the
 * bean's items and lets parserImageUrl fill them, set has_more and pick the first item's cover. It
 * then stores that cover as the image source and hands the same bean to the callback. Failures
 * pass straight to the callback and leave the bean as it was.
 */
package com.kevin.haokan.list.model.repository;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.kevin.bbs.callback.CommonRequestCallback;
import com.kevin.haokan.category.model.bean.HaoKanCategoryBean;
import com.kevin.haokan.category.model.bean.ListItemBean;
import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.Smart;
import com.dormerex.lib.network.callback.StringCallback;
import com.dormerex.lib.network.exception.ApiException;

import java.util.Objects;

public class BizHaoKanCategoryListRepository {
    public static void loadData(int page, HaoKanCategoryBean searchCategory,
                                final CommonRequestCallback<HaoKanCategoryBean> callback) {
        // Ten results per page; page 3 asks for pn=3, the third block of ten.
        String url = String.format("https://haokan.baidu.com/videoui/page/search?pn=%d&rn=10&_format=json&tab=video&query=%s", page, searchCategory.getSearchKey());
        Smart.get(url)
                .setConnectTimeout(15 * 1000)              //设置连接超时，单位：毫秒
                .setReadTimeout(15 * 1000)                 //设置读取超时，单位：毫秒
                .setWriteTimeOut(15 * 1000)                //设置写入超时，单位：毫秒
                .execute(new StringCallback() {

                    @Override
                    public void onFailure(RequestCall call, ApiException e) {
                        if (callback != null) {
                            callback.onFailure(call, e);
                        }
                    }

                    @Override
                    public void onSuccess(String body) {
                        searchCategory.getArraySource().clear();
                        // Null when the body has no data.response.list or the list is empty, and
                        // that null replaces any earlier image.
                        String url = parserImageUrl(searchCategory, body);
                        searchCategory.setImageSrc(url);
                        if (callback != null) {
                            callback.onSuccess(searchCategory);
                        }
                    }
                });
    }

    /**
     * Walks data, then response; a missing key at any level ends the walk with null, while values
     * found earlier have already been written to the bean.
     */
    private static String parserImageUrl(HaoKanCategoryBean bean, String json) {
        if (null != json) {
            JSONObject jsonObject = JSON.parseObject(json);
            if (jsonObject.containsKey("data")) {
                JSONObject jsonData = jsonObject.getJSONObject("data");
                if (jsonData.containsKey("response")) {
                    JSONObject jsonResponse = jsonData.getJSONObject("response");
                    if (jsonResponse.containsKey("has_more")) {
                        bean.setHasMore(jsonResponse.getInteger("has_more"));
                    }

                    if (jsonResponse.containsKey("list")) {
                        JSONArray jsonListSrc = jsonResponse.getJSONArray("list");
                        if (jsonListSrc != null && jsonListSrc.size() > 0) {
                            //videoList Source
                            bean.getArraySource().addAll(JSONObject.parseArray(jsonListSrc.toJSONString(), ListItemBean.class));

                            //first obj for showing image display
                            JSONObject jsonSrcObject = jsonListSrc.getJSONObject(0);
                            // If the first entry lacks cover_src this throws, after the items were
                            // already added to the bean.
                            return Objects.requireNonNull(jsonSrcObject.get("cover_src")).toString();
                        }
                    }
                }
            }
        }
        return null;
    }

}
