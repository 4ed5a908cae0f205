/*
 * Callback for showing a loading state with a message, and for hiding it.
 */
package com.kevin.bbs.widget.loading

interface ILoadingView {
    fun showLoadind(message: String)
    fun hideLoading()
}
