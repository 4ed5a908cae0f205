/*
 * Holds the reload, loading and toast callbacks that BaseStateActivity.getViewModel injects.
 */
package com.kevin.bbs.base

import androidx.lifecycle.ViewModel

import com.kevin.bbs.widget.loading.ILoadingView
import com.kevin.bbs.widget.loading.IShowToast
import com.kevin.bbs.widget.reloadview.IReloadTipsView

open class BaseStateViewModel : ViewModel() {
    var reloadTipsView: IReloadTipsView? = null
    var showLoading: ILoadingView? = null
    var showToast: IShowToast? = null


    /**
     * All three references are dropped here, so the cleared ViewModel no longer points at the
     * activity.
     */
    override fun onCleared() {
        super.onCleared()
        if (reloadTipsView != null) {
            reloadTipsView = null
        }
        if (showLoading != null) {
            showLoading = null
        }
        if (showToast != null) {
            showToast = null
        }

    }


}
