package com.kevin.bbs.network.url;

/**
 * Addresses on the 励志一生 site: a path is taken from the site's home, a full address is kept.
 */
public class UrlContant {
    private static final String LZYS_HOST = "http://www.lz13.cn/";
    private static final UrlContant INSTANCE = new UrlContant();

    public static UrlContant getInstance() {
        return INSTANCE;
    }

    public String getLZYSUrl(String url) {
        return url.startsWith("http") ? url : LZYS_HOST + url;
    }
}
