/*
 * Process-wide singleton that forwards each IJavaScriptLocalObject call to one delegate. The
 * delegate is set through setJavaScriptLocalObj, and calls are silently dropped while it is null.
 * Page scripts reach this object through getSource, which hands the source to the delegate's
 * setSource. Its own setSource does nothing.
 */
package com.kevin.lz13.search.viewmodel.webview;

import android.webkit.JavascriptInterface;

public final class InJavaScriptLocalObj implements IJavaScriptLocalObject{

    /**
     * Shared by every caller of getInstance, so the delegate set by one caller replaces another's.
     */
    private static InJavaScriptLocalObj mInstance = null;

    private IJavaScriptLocalObject mJavaScriptLocalObj;

    /**
     * Replaces any earlier delegate, and passing null detaches it. It returns this so the call can
     * be chained after getInstance().
     */
    public InJavaScriptLocalObj setJavaScriptLocalObj(IJavaScriptLocalObject localObject){
        this.mJavaScriptLocalObj = localObject;
        return this;
    }

    /**
     * Creates the instance on the first call, checking again inside the class lock.
     */
    public static InJavaScriptLocalObj getInstance(){
        if(mInstance == null){
            synchronized (InJavaScriptLocalObj.class){
                if(mInstance == null){
                    mInstance = new InJavaScriptLocalObj();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void setTitle(String title) {
        if(mJavaScriptLocalObj != null){
            mJavaScriptLocalObj.setTitle(title);
        }
    }

    @Override
    public void onPageStarted() {
        if(mJavaScriptLocalObj != null){
            mJavaScriptLocalObj.onPageStarted();
        }
    }

    @Override
    public void onPageFinished() {
        if(mJavaScriptLocalObj != null){
            mJavaScriptLocalObj.onPageFinished();
        }
    }

    @Override
    public void setProgress(int progress) {
        if(mJavaScriptLocalObj != null){
            mJavaScriptLocalObj.setProgress(progress);
        }
    }

    @Override
    public void onPageError(int errorCode) {
        if(mJavaScriptLocalObj != null){
            mJavaScriptLocalObj.onPageError(errorCode);
        }
    }

    @Override
    public void setSource(String source) {

    }

    /**
     * Only methods carrying this annotation can be called from page JavaScript on API 17 and
     * later.
     */
    @JavascriptInterface
    public void getSource(String source){
        if(mJavaScriptLocalObj != null){
            mJavaScriptLocalObj.setSource(source);
        }
    }
}
