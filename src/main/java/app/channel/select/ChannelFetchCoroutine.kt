package app.channel.select

import app.net.ApiClient

/**
 * 以分类 id 通过 ApiClient.request 执行 PositionRequestCoroutine 的协程。
 */
internal class ChannelFetchCoroutine(
    private val categoryId: String?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ApiClient.request<Any?>(PositionRequestCoroutine(categoryId))
    }
}
