package app.channel.select

import app.net.ApiClient

/**
 * 以频道 id 通过 ApiClient.request 执行 cancelCollectSuspend 的协程。
 */
internal class ChannelLoadCoroutine(
    private val channelId: String?,
) : suspend () -> Any? {
    /**
     * A null channelId is sent to cancelCollectSuspend as an empty idStr.
     */
    override suspend fun invoke(): Any? {
        return ApiClient.request<Any?> { cancelCollectSuspend(channelId.orEmpty()) }
    }
}
