/*
 * Gives fragments a lazily built vertical LinearLayout as their content root, and lets the
 * fragment act as a BaseStateViewModel's reload-tips, loading and toast host. getShareViewModel
 * takes the model from the activity scope and getViewModel takes it from the fragment scope, and
 * each call registers this fragment for those callbacks again. Reload tips are handed over only
 * while canShowReloadTipsView is true, so disabling them must come before the getter call. The
 * reload tips view lives at index 0 of mainLayout, and toasts are snackbars on the fragment's root
 * view.
 */
package com.kevin.bbs.base.fragment

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.kevin.bbs.base.BaseStateViewModel
import com.kevin.bbs.widget.loading.ILoadingView
import com.kevin.bbs.widget.loading.IShowToast
import com.kevin.bbs.widget.reloadview.IReloadTipsView
import com.kevin.bbs.widget.reloadview.ReloadTipsView

/**
 * @describe : 处理 状态
 */
open class BaseStateFragment : BaseFragment(), IReloadTipsView, ILoadingView, IShowToast {
    /**
     * One cache serves both getters: the first call fixes the instance, and later calls return it
     * whatever class they pass.
     */
    private var baseStateViewModel: BaseStateViewModel? = null
    private var mLayoutMain: LinearLayout? = null
    private var mReloadTipsView: ReloadTipsView? = null
    private var canShowReloadTipsView = true

    /**
     * 获取通用activity上的ViewModel
     */
    protected fun <T : BaseStateViewModel> getShareViewModel(clazz: Class<T>): T {
        if (baseStateViewModel == null) {
            // With no activity nothing is cached, so a later call tries again.
            baseStateViewModel = if (activity != null) ViewModelProvider(
                activity!!
            ).get(clazz) else null
        }
        baseStateViewModel?.reloadTipsView = if (canShowReloadTipsView) this else null
        baseStateViewModel?.showLoading = this
        baseStateViewModel?.showToast = this
        return baseStateViewModel as T
    }

    /**
     * 获取自己的ViewModel
     */
    protected fun <T : BaseStateViewModel> getViewModel(clazz: Class<T>): T {
        if (baseStateViewModel == null) {
            baseStateViewModel =
                ViewModelProvider(this).get(clazz)
        }
        baseStateViewModel?.reloadTipsView = if (canShowReloadTipsView) this else null
        baseStateViewModel?.showLoading = this
        baseStateViewModel?.showToast = this
        return baseStateViewModel as T
    }

    protected fun canShowReloadTipsView(canShowReloadTipsView: Boolean) {
        this.canShowReloadTipsView = canShowReloadTipsView
    }

    protected val mainLayout: ViewGroup
        protected get() {
            if (mLayoutMain == null) {
                // Built on first access and then reused, so the content and the tips view share
                // one parent.
                mLayoutMain = LinearLayout(activity)
                mLayoutMain!!.orientation = LinearLayout.VERTICAL
            }
            return mLayoutMain!!
        }

    /**
     * Override 自定义reloadTipsView
     */
    override fun addReloadTipsView(delegate: ReloadTipsView.OnReloadViewDelegate?): ReloadTipsView? {
        // Only one tips view exists at a time; calling again returns it unchanged and ignores the
        // new delegate.
        if (mReloadTipsView == null) {
            mReloadTipsView = ReloadTipsView(activity).setDelegate(delegate)
            mainLayout!!.addView(
                mReloadTipsView, 0, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        return mReloadTipsView
    }

    /**
     * Override 移除 reloadTipsView
     */
    override fun removeReladTipsView() {
        if (mReloadTipsView != null) {
            mainLayout!!.removeView(mReloadTipsView)
            // Cleared so that the next addReloadTipsView builds and inserts a new one.
            mReloadTipsView = null
        }
    }

    override fun showLoadind(message: String) {
        showDialogLoading(message)
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun showToastTop(info: String?) {
        // Null or empty text shows nothing; otherwise the fragment must already have a view.
        if (!TextUtils.isEmpty(info)) {
            TSnackbar.make(view!!, info!!, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showToast(info: String?) {
        if (!TextUtils.isEmpty(info)) {
            Snackbar.make(view!!, info!!, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showToastLong(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            Snackbar.make(view!!, message!!, Snackbar.LENGTH_LONG).show()
        }
    }
}
