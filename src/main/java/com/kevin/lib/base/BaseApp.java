/*
 * Holds one application-wide cookie jar in a static field that is set through an instance, read
 * statically, and null until set.
 */
package com.kevin.lib.base;

import androidx.multidex.MultiDexApplication;

import com.kevin.lib.network.cookie.CookieJarImpl;

import okhttp3.CookieJar;

public class BaseApp extends MultiDexApplication{
	private static CookieJarImpl cookieJar;

	public void setCookieJar(CookieJarImpl cookieJar) {
		BaseApp.cookieJar = cookieJar;
	}

	public static CookieJar getCookieJar() {
		return cookieJar;
	}

}
