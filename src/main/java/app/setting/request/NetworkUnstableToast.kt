/*
 * A failure callback that behaves like NetworkUnstableHandler: it ignores the throwable and shows
 * the network-unstable toast.
 */
package app.setting.request

import app.common.showToast

class  NetworkUnstableToast: suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        showToast("当前网络不稳定，请重新操作")
    }

}
