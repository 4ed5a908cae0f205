/*
 * Passes okhttp's save and load hooks straight to the given ICookieStore, so which cookies persist
 * and which expire is decided entirely by the store.
 */
package com.kevin.lib.network.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * okhttp's cookie jar over an ICookieStore.
 */
public class CookieJarImpl implements CookieJar {
    private final ICookieStore cookieStore;

    public CookieJarImpl(ICookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.add(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
