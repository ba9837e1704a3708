/*
 * A failure callback that ignores the throwable and shows a fixed network-unstable toast.
 */
package app.setting.request

import app.common.showToast

class NetworkUnstableHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        showToast("当前网络不稳定，请重新操作")
    }
}
