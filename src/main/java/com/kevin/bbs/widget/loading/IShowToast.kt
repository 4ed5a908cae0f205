/*
 * Callback for short top, short and long toast-style messages.
 */
package com.kevin.bbs.widget.loading

interface IShowToast {
    fun showToastTop(info: String?)
    fun showToast(message: String?)
    fun showToastLong(message: String?)
}
