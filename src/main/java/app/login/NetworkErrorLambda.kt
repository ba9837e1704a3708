/*
 * Ignores the error and shows a fixed toast saying the network is unstable and asking the user to
 * retry.
 */
package app.login

import app.common.showToast

suspend fun NetworkErrorLambda(it: Throwable) {
    showToast("当前网络不稳定，请重新操作")
}
