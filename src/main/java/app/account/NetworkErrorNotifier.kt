/*
 * Ignores the error itself, shows a fixed network toast, then reports false.
 */
package app.account

import app.common.showToast

class NetworkErrorNotifier(private val callback: (Boolean) -> Unit) {
    suspend operator fun invoke(error: Throwable) {
        showToast("当前网络不稳定，请重新操作")
        callback(false)
    }
}
