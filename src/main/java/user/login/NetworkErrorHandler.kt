/*
 * Shows one fixed unstable-network toast for any throwable and ignores its details.
 */
package user.login

import app.common.showToast

fun handleNetworkError(it: Throwable) {
    showToast("当前网络不稳定，请重新操作")
}
