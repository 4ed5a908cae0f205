/*
 * Each add rewrites the whole cookie set of a host: stored cookies whose names are absent from the
 * response are kept, and the response's unexpired cookies are added. Expired cookies are dropped
 * again when read. Both methods lock the same instance, and add calls get while holding that lock.
 */
package com.kevin.lib.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie store kept in SharedPreferences: one entry per host, holding that host's Set-Cookie lines.
 */
public class PersistentCookieStore implements ICookieStore {
    private final SharedPreferences preferences;

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void add(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = get(url);
        Set<String> lines = new HashSet<>();
        for (Cookie old : kept) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                // Names alone decide replacement, so even an already expired incoming cookie
                // removes the stored one of that name. For example, stored a and b plus a response
                // holding b leaves a and the new b.
                replaced |= cookie.name().equals(old.name());
            }
            if (!replaced) lines.add(old.toString());
        }
        for (Cookie cookie : cookies) {
            if (cookie.expiresAt() > System.currentTimeMillis()) lines.add(cookie.toString());
        }
        preferences.edit().putStringSet(url.host(), lines).apply();
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String line : preferences.getStringSet(url.host(), new HashSet<String>())) {
            Cookie cookie = Cookie.parse(url, line);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) cookies.add(cookie);
        }
        return cookies;
    }
}
