package com.kevin.lib.base;

/** Base interface for generic View. All views should extend to this interface */
public interface IMvpView {

	/** Show Toast */
	void showToast(String msg);

	/** Show Loading */
	void showLoading(String msg);

	/** Hide Loading */
	void dismissLoading();

	/** Finish activity */
	void onFinish();
}
