package app.config

/** Gives the ad SDK the distribution channel. */
interface ChannelInfoProvider {
    fun channel(): String
    fun realChannel(): String
}
