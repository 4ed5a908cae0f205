/*
 * A generic base for data-binding screens. onCreate applies the status bar config and stores this
 * activity as context. setContentLayout inflates the binding, adds its root to the main layout and
 * sets that layout as the content view, then builds the TitleViewModel from initTitleBar. binding
 * and titleData stay null until setContentLayout runs.
 */
package com.kevin.bbs.base

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.kevin.bbs.base.viewmodel.TitleBarBean
import com.kevin.bbs.base.viewmodel.TitleViewModel
import com.kevin.lib.log.LoggerManager
import com.kevin.lib.systemstatusbar.SystemBarConfig
import com.kevin.lib.systemstatusbar.SystemBarTool

abstract class LZ13KCommonActivity<T : ViewDataBinding> : BaseStateActivity() {
    //----------------------------- 系统状态栏颜色 START -----------------------------
    protected val StatusBarColor = Color.parseColor("#EDEDED")
    //----------------------------- 系统状态栏颜色 END -----------------------------

    private var mBinding: T? = null

    protected val binding: T?
        get() = mBinding

    protected var context: Activity? = null

    protected var handler = Handler(Looper.getMainLooper())
    private var mTitleViewModel: TitleViewModel? = null

    protected val titleData: LiveData<TitleBarBean>?
        get() = mTitleViewModel?.titleData


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //状态栏颜色
        setSystemBarColor(systemBarConfing)

        context=this

    }

    protected fun setContentLayout(layout: Int) {
        // The layout is inflated without a parent or attaching, because its root is added to the
        // main layout by hand.
        mBinding = DataBindingUtil.inflate(layoutInflater, layout, null, false)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // If a reload tips view was added earlier, it sits at index 0, so this root is placed
        // below it.
        getMainLayout().addView(mBinding?.getRoot(), params)
        setContentView(getMainLayout())

        //初始化 标题栏
        initTitleModel()
    }

    //----------------------------- 标题栏需要持有的属性 START -----------------------------
    protected abstract fun initTitleBar(): TitleBarBean?
    private fun initTitleModel() {
        mTitleViewModel = ViewModelProvider(this).get(TitleViewModel::class.java)
        // initTitleBar is called once for each setContentLayout call.
        mTitleViewModel!!.setTitleData(initTitleBar())
    }

    open fun onClickBack(view: View?) {
        // This throws if it is called with a null view.
        LoggerManager.d(mTitleViewModel?.titleData?.value?.barTitle?.get() + "   " + view!!.contentDescription)
        finish()
    }

    open fun onTitleBarTitleClick(view: View?) {}
    open fun onTitleBarRightImageClick(view: View?) {}
    open fun onTitleBarRightBtnClick(view: View?) {}
    //----------------------------- 标题 END -----------------------------

    //----------------------------- 全屏相关 BEGIN -----------------------------
    open val systemBarConfing: SystemBarConfig
        get() {
            // The getter builds a new config on each access; subclasses override it to change the
            // colors that onCreate applies.
            val config = SystemBarConfig()
                .setColor(StatusBarColor)
                .setLollipopColor(StatusBarColor).setFrontDark(true)
                .setNavigationBarColor(Color.TRANSPARENT)//设置导航栏背景色
            return config
        }

    protected fun setSystemBarColor(systemBarConfig: SystemBarConfig) {
        SystemBarTool.setStatusBarColor(this, systemBarConfig)
    }


    override fun finish() {
        // A null token removes every pending callback and message, so posted work does not run
        // after finish.
        handler.removeCallbacksAndMessages(null)

        super.finish()
    }
}
