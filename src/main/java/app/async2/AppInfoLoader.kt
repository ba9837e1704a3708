/*
 * Builds a one-entry request map keyed "appClient" and runs the banner call through
 * ApiClient.request, returning whatever that wrapper yields.
 */
package app.async2

import app.net.ApiClient
import com.ralterix.videogallery.utils.appClientKoin

/** 调用 `getAppOpenBanner` 接口的加载器。 */
class AppInfoLoader {
    /**
     * 注入 `appClient` 参数后发起网络请求。
     *
     * @return 接口返回结果。
     */
    suspend fun load(): Any = ApiClient.request<Any?> {
        ApiClient.apiService.getAppOpenBanner(
            HashMap<String, String>().apply {
                this["appClient"] = appClientKoin
            }
        )
    }
}
