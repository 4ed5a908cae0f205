/*
 * A base activity that serves as the reload tips view, the loading dialog and the snackbar
 * presenter for one cached BaseStateViewModel, and also implements Parcelable for a single flag.
 * getViewModel fetches the ViewModel once and hands this activity to it as its reloadTipsView,
 * showLoading and showToast callbacks. All views are built inside the vertical LinearLayout from
 * getMainLayout, and the reload tips view is always inserted at index 0. The ProgressHUD is
 * created on first use, reused after that, and dismissed in hideLoading or onDestroy.
 */
package com.kevin.bbs.base

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.kevin.bbs.widget.loading.ILoadingView
import com.kevin.bbs.widget.loading.IShowToast
import com.kevin.bbs.widget.reloadview.IReloadTipsView
import com.kevin.bbs.widget.reloadview.ReloadTipsView
import com.kevin.lib.widget.dialog.ProgressHUD

open class BaseStateActivity() : AppCompatActivity(), IReloadTipsView, ILoadingView, IShowToast,
    Parcelable {
    /**
     * Filled on the first getViewModel call and returned by every later call, whatever class is
     * passed then.
     */
    private var baseStateViewModel: BaseStateViewModel? = null
    /**
     * Defaults to true, so the ViewModel receives this activity as its reload tips view unless a
     * subclass turns this off.
     */
    private var canShowReloadTipsView: Boolean = true

    /**
     * Reads the one byte written by writeToParcel, where any nonzero value means true.
     */
    constructor(parcel: Parcel) : this() {
        canShowReloadTipsView = parcel.readByte() != 0.toByte()
    }

    private var mLayoutMain: LinearLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 功能描述：通过泛型参数获取需要的ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : BaseStateViewModel> getViewModel(clazz: Class<T>): T {
        if (baseStateViewModel == null) {
            baseStateViewModel = ViewModelProvider(this).get(clazz)
        }
        // The callbacks are set again on each call, so a change made with canShowReloadTipsView
        // only takes effect at the next getViewModel call. When the flag is false, the field is
        // set to null.
        baseStateViewModel?.apply { reloadTipsView = if (canShowReloadTipsView) this@BaseStateActivity else null }
        baseStateViewModel?.apply { showLoading = this@BaseStateActivity }
        baseStateViewModel?.apply { showToast = this@BaseStateActivity }
        return baseStateViewModel!! as T
    }

    protected fun canShowReloadTipsView(canShowReloadTipsView: Boolean) {
        this.canShowReloadTipsView = canShowReloadTipsView
    }

    /**
     * The layout is created once and then reused, so every view added here shares one vertical
     * root. Setting clipChildren to false lets children draw outside their own bounds.
     */
    protected fun getMainLayout(): ViewGroup {
        if (mLayoutMain == null) {
            mLayoutMain = LinearLayout(this) //创建一个LinearLayout的对象
            mLayoutMain!!.clipChildren = false
            mLayoutMain?.orientation = LinearLayout.VERTICAL
        }
        return mLayoutMain!!
    }

    private var mReloadTipsView: ReloadTipsView? = null

    override fun addReloadTipsView(delegate: ReloadTipsView.OnReloadViewDelegate?): ReloadTipsView? {
        if (mReloadTipsView == null) {
            // The delegate only matters when the view is first created. Later calls return the
            // existing view and ignore any new delegate.
            mReloadTipsView = ReloadTipsView(this).setDelegate(delegate)
            // Index 0 puts the tips view above any content already in the vertical layout, and it
            // is sized to match the parent in both directions.
            getMainLayout().addView(
                mReloadTipsView,
                0,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        return mReloadTipsView
    }

    override fun removeReladTipsView() {
        if (mReloadTipsView != null) {
            getMainLayout().removeView(mReloadTipsView)
            // Clearing the reference means the next addReloadTipsView call builds a fresh view.
            mReloadTipsView = null
        }
    }

    private var mProgressHUD: ProgressHUD? = null
    override fun showLoadind(message: String) {
        // A null or empty message does nothing, and so does a call while the activity is
        // finishing.
        if (!TextUtils.isEmpty(message) && !this@BaseStateActivity.isFinishing) {
            if (mProgressHUD == null) {
                // The first call creates and shows the dialog. Later calls update its text and
                // show it again if it was hidden.
                mProgressHUD = ProgressHUD.show(this@BaseStateActivity, message)
            } else {
                mProgressHUD!!.setMessage(message)
                if (!mProgressHUD!!.isShowing) {
                    mProgressHUD!!.show()
                }
            }
        }
    }

    override fun hideLoading() {
        // While the activity is finishing this call does nothing, and onDestroy dismisses the
        // dialog instead.
        if (mProgressHUD != null && !this@BaseStateActivity.isFinishing) {
            mProgressHUD!!.dismiss()
            mProgressHUD = null
        }
    }


    override fun onDestroy() {
        if (mProgressHUD != null) mProgressHUD!!.dismiss()
        mProgressHUD = null
        super.onDestroy()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the reload flag is written, as a single byte of 1 or 0.
        parcel.writeByte(if (canShowReloadTipsView) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun showToast(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            // The snackbar is anchored to the activity's content frame.
            val view = findViewById<View?>(android.R.id.content)
            Snackbar.make(view!!, message!!, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun showToastTop(info: String?) {
        if (!TextUtils.isEmpty(info)) {
            val view = findViewById<View?>(android.R.id.content)
            TSnackbar.make(view!!, info!!, TSnackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * The long variant uses TSnackbar, while showToast uses the Material Snackbar.
     */
    override fun showToastLong(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            val view = findViewById<View?>(android.R.id.content)
            TSnackbar.make(view!!, message!!, TSnackbar.LENGTH_LONG).show()
        }

    }

    companion object CREATOR : Parcelable.Creator<BaseStateActivity> {
        override fun createFromParcel(parcel: Parcel): BaseStateActivity {
            return BaseStateActivity(parcel)
        }

        override fun newArray(size: Int): Array<BaseStateActivity?> {
            return arrayOfNulls(size)
        }
    }

}
