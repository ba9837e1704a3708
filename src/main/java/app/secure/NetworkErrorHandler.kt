/*
 * On any Throwable, shows one fixed toast whatever the error, then calls onRetry.
 */
package app.secure

import app.common.showToast

class NetworkErrorHandler(
    val onRetry: () -> Unit
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(it: Throwable) {
        showToast("当前网络不稳定，请重新操作")
        onRetry()
    }
}
