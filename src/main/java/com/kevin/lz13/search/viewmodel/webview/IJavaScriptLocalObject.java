/*
 * Receives web page events: the title, load start and finish, progress, an error code and the page
 * source.
 */
package com.kevin.lz13.search.viewmodel.webview;

public interface IJavaScriptLocalObject {

    void setTitle(String title);

    void onPageStarted();

    void onPageFinished();

    void setProgress(int progress);

    void onPageError(int errorCode);

    void setSource(String source);



}
