/*
 * On any thrown error, shows a fixed network toast and reports false to callback.
 */
package app.account

import app.common.showToast

class NetworkErrorHandler(private val callback: (Boolean) -> Unit) {
    suspend operator fun invoke(error: Throwable) {
        showToast("当前网络不稳定，请重新操作")
        callback(false)
    }
}
