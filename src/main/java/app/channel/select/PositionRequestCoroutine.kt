package app.channel.select

import app.net.ApiClient

/**
 * 以 position 为参数调用 getHomeTab 的协程。
 *
 * position == null 时传空 Map。
 */
internal class PositionRequestCoroutine(
    private val position: String?,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // A null position sends an empty map, so the request carries no position parameter at all.
        val map = HashMap<String, String>()
        // 非 null 才放
        position?.let { map["position"] = it }
        val apiService = ApiClient.apiService
        return apiService.getHomeTab(map)
    }
}
