package app.channel.select

import app.async2.idStrFetch

/**
 * 以频道 id 通过 ApiClient.request 执行 idStrRequest 的协程。
 */
internal class ChannelLoadCoroutine(
    private val channelId: String?,
) : suspend () -> Any? {
    /**
     * A null channelId is sent as an empty idStr.
     */
    override suspend fun invoke(): Any? {
        return idStrFetch(channelId.orEmpty())
    }
}
