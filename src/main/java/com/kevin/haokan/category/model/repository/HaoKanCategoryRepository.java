/*
 * Requests the first page of video search results for a category's search key and writes them into
 * that same bean. On success the body is parsed, the bean's result list is replaced, and its
 * imageSrc is set to the first result's cover; then the callback receives the bean. On failure the
 * error is passed on unchanged. Because the bean is changed in place, every holder of it sees the
 * new results.
 */
package com.kevin.haokan.category.model.repository;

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

import java.util.List;
import java.util.Objects;

public class HaoKanCategoryRepository {

    public static void loadCategroyImageUrl(HaoKanCategoryBean data, CommonRequestCallback<HaoKanCategoryBean> callback) {
        // Each request asks for page 1 with 10 results.
        String url = "https://haokan.baidu.com/videoui/page/search?pn=1&rn=10&_format=json&tab=video&query=" + data.getSearchKey();
        Smart.get(url)
                .setConnectTimeout(15 * 1000)
                .setReadTimeout(15 * 1000)
                .setWriteTimeOut(15 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onFailure(RequestCall call, ApiException e) {
                        if (callback != null) {
                            callback.onFailure(call, e);
                        }
                    }

                    @Override
                    public void onSuccess(String body) {
                        // When the body yields no results, imageSrc becomes null and the result
                        // list is left as it was.
                        String imageUrl = parserImageUrl(data.getArraySource(), body);
                        data.setImageSrc(imageUrl);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * Walks data, then response, then list; a missing key or an empty list returns null. Given
     * results, the list is cleared and refilled with every item, and the first item's cover_src is
     * returned, so the cover always matches the first result.
     */
    private static String parserImageUrl(List<ListItemBean> arraySource, String entity) {
        if (entity != null) {
            JSONObject results = JSON.parseObject(entity);
            if (results.containsKey("data")) {
                results = results.getJSONObject("data");
                if (results.containsKey("response")) {
                    results = results.getJSONObject("response");
                    if (results.containsKey("list")) {
                        JSONArray dataArray = results.getJSONArray("list");
                        if (dataArray != null && dataArray.size() > 0) {
                            arraySource.clear();
                            arraySource.addAll(com.alibaba.fastjson.JSON.parseArray(dataArray.toJSONString(), ListItemBean.class));
                            JSONObject infoObject = dataArray.getJSONObject(0);
                            return Objects.requireNonNull(infoObject.get("cover_src")).toString();
                        }
                    }
                }
            }
        }
        return null;
    }

}
