/*
 * Callback to add a reload tips view with a delegate and to remove it.
 */
package com.kevin.bbs.widget.reloadview

interface IReloadTipsView {
    fun addReloadTipsView(delegate: ReloadTipsView.OnReloadViewDelegate?): ReloadTipsView?
    fun removeReladTipsView()
}
