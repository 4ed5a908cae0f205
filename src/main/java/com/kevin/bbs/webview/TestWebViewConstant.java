/*
 * Intent extra keys read by the test web view activity.
 */
package com.kevin.bbs.webview;

public class TestWebViewConstant {

    public static final String TITLE_VALUE = "title/value";
    public static final String URL = "url";

}
