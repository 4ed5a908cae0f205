/*
 * Keeps a presenter's view only through a weak reference so the view can still be collected;
 * getView throws NullPointerException before attachView or after detachView.
 */
package com.kevin.lib.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<T extends IMvpView> {
	protected Reference<T> mViewRef;

	public void attachView(T view) {
		mViewRef = new WeakReference<T>(view);
	}

	protected T getView() {
		return mViewRef.get();
	}

	public boolean isViewAttached() {
		return mViewRef != null && mViewRef.get() != null;
	}

	public void detachView() {

		if (mViewRef != null) {
			mViewRef.clear();
			mViewRef = null;
		}
	}
}
