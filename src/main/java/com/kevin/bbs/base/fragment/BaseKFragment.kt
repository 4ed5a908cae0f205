/*
 * Puts a data-binding layout inside the vertical container from BaseStateFragment and wires up a
 * shared title bar. onCreateView inflates the binding without a parent and returns mainLayout.
 * onActivityCreated then appends the binding root to that container, creates a TitleViewModel
 * seeded from titleBarBean, and only after that calls the subclass initView. Each onResume looks
 * up the iv_left, iv_right and btn_right views in the root and routes their clicks to handlers
 * that subclasses can override. Subclasses supply layoutId and initView.
 */
package com.kevin.bbs.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.example.duwenzhangbbs2.R
import com.kevin.bbs.base.viewmodel.TitleBarBean
import com.kevin.bbs.base.viewmodel.TitleViewModel
import com.kevin.lib.log.LoggerManager

abstract class BaseKFragment<T : ViewDataBinding?> : BaseStateFragment() {
    private var mBinding: T? = null
    private var mTitleViewModel: TitleViewModel? = null
    protected val binding: T?
        protected get() = mBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here. initDataView adds the root to mainLayout later, and mainLayout is the
        // view returned to the system. A root left from an earlier view of this fragment goes first.
        mBinding?.let { mainLayout.removeView(it.root) }
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return mainLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initDataView(savedInstanceState)
    }

    protected fun initDataView(savedInstanceState: Bundle?) {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Appended after any reload tips view, which BaseStateFragment inserts at index 0, so the
        // tips sit above the content.
        mainLayout!!.addView(mBinding?.root, layoutParams)
        // Must run before initView so that getTitleData already returns the title LiveData inside
        // initView.
        initTitleModel()
        initView(savedInstanceState)
    }

    protected abstract fun layoutId(): Int
    protected abstract fun initView(savedInstanceState: Bundle?)
    override fun onResume() {
        super.onResume()
        // Listeners are set again on every resume, and a layout that lacks one of these ids simply
        // gets no handler for it.
        if (mBinding != null && mBinding!!.root != null) {
            //标题栏的三个点击事件
            var view: View? = mBinding!!.root.findViewById<ImageView>(R.id.iv_left)
            view?.setOnClickListener(View.OnClickListener { v -> onClickBack(v) })
            view = mBinding!!.root.findViewById<ImageView>(R.id.iv_right)
            view?.setOnClickListener(View.OnClickListener { v -> onTitleBarRightImageClick(v) })
            view = mBinding!!.root.findViewById<ImageView>(R.id.btn_right)
            view?.setOnClickListener(View.OnClickListener { v -> onTitleBarRightBtnClick(v) })
        }
    }

    /**
     * 初始化TitleViewModel
     */
    private fun initTitleModel() {
        mTitleViewModel = ViewModelProvider(this).get(
            TitleViewModel::class.java
        )
        mTitleViewModel!!.setTitleData(titleBarBean)
    }

    /**
     * Null until initDataView has run in onActivityCreated.
     */
    protected fun getTitleData(): LiveData<TitleBarBean>? {
        return if (mTitleViewModel != null) {
            mTitleViewModel!!.titleData
        } else null
    }

    open fun onClickBack(view: View?) {
        LoggerManager.d(mTitleViewModel?.titleData?.value?.barTitle?.get()
                + "   " + view!!.contentDescription)
    }

    open fun onTitleBarRightImageClick(view: View?) {
        LoggerManager.d(javaClass.simpleName + " :  onTitleBarRightImageClick")
    }

    open fun onTitleBarRightBtnClick(view: View?) {}
    /**
     * Default null; override it to give the title bar its data, which is read once when the title
     * model is created.
     */
    protected open val titleBarBean: TitleBarBean?
        protected get() = null
}
