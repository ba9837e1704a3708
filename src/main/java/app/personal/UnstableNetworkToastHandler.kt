/*
 * Shows one fixed toast for any throwable, then calls onRetry, whatever the error was.
 */
package app.personal

import app.common.showToast

internal class UnstableNetworkToastHandler(private val onRetry: () -> Unit) {
    suspend fun handle(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        showToast("当前网络不稳定，请重新操作")
        onRetry()
    }
}
