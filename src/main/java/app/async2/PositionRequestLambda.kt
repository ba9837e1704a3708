/*
 * Calls getHomeTab with a "position" option only when position is non-null; a null position sends
 * an empty map.
 */
package app.async2

import app.net.ApiClient

internal class PositionRequestLambda(
    private val position: String?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val options = HashMap<String, String>().apply {
            position?.let { put("position", it) }
        }
        return ApiClient.apiService.getHomeTab(options)
    }
}
