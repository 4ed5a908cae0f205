/*
 * Builds POST and GET RequestCalls whose addresses pass through UrlContant's getLZYSUrl; for GET,
 * the parameters are joined by getParams and appended before the address is resolved.
 */
package com.kevin.bbs.network;

import com.kevin.bbs.network.url.UrlContant;
import com.kevin.lib.log.LoggerManager;
import com.dormerex.lib.network.RequestCall;
import com.dormerex.lib.network.Smart;

import java.util.Map;

public class LZ13HttpUtils {
    public static RequestCall postLZYS(String url, Map params) {
        String lzysUrl = UrlContant.getInstance().getLZYSUrl(url);
        LoggerManager.e("发送的地址  "+lzysUrl);
        return Smart.post(lzysUrl).addParams(params);
    }

    public static RequestCall getLZYS(String url, Map<String, String> map) {
        // No separator is inserted, so the url must already end with one, e.g. "list?" with
        // {page=2} gives "list?page=2".
        return Smart.get(UrlContant.getInstance().getLZYSUrl(url + getParams(map)));
    }

    public static String getParams(Map<String, String> paramMap) {
        String param = "";
        // Pairs follow the map's key order, joined by &. An empty map gives "", and a null value
        // is written as null.
        for (String key : paramMap.keySet()) {
            if (param.equals("")) {
                param += key + "=" + paramMap.get(key);
            } else {
                param += "&" + key + "=" + paramMap.get(key);
            }
        }
        return param;
    }
}
