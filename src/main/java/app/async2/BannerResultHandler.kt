/*
 * Routes an ApiResult to one of two callbacks through three independent type checks, so a result
 * matching none of them runs neither callback.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.AppBannerResp

/**
 * 成功且横幅开启时调用 onBanner，其余情况调用 onOther。
 */
class BannerResultHandler(
    private val onBanner: () -> Unit,
    private val onOther: () -> Unit
) {
    suspend fun handle(result: ApiResult<*>) {
        if (result is SuccessResult) {
            // The unchecked cast throws when the success data is null or not an AppBannerResp.
            val data = result.data as AppBannerResp
            // Only the value 1 counts as open; 0 or anything else goes to onOther.
            if (data.is_open_banner == 1) {
                onBanner()
            } else {
                onOther()
            }
        }
        if (result is FailureResult) {
            onOther()
        }
        if (result is ErrorResult) {
            onOther()
        }
    }
}
