/*
 * No-op response handler, for callers that need none.
 */
package app.result

import com.ralterix.android.ad.network.ApiResponse

/**
 * 如果你想要忽略响应数据，可以使用此方法
 */
object IgnoreResponseLambda {
    suspend operator fun invoke(
        response: ApiResponse<*>
    ) {
    }
}
