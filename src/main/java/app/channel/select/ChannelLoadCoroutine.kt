package app.channel.select

import app.net.ApiClient

/**
 * 以频道 id 通过 ApiClient.request 执行 FetchByIdStrSuspend 的协程。
 */
internal class ChannelLoadCoroutine(
    private val channelId: String?,
) : suspend () -> Any? {
    /**
     * channelId may be null and is handed to FetchByIdStrSuspend unchanged.
     */
    override suspend fun invoke(): Any? {
        return ApiClient.request(FetchByIdStrSuspend(channelId))
    }
}
