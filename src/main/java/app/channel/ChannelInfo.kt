package app.channel

import android.content.Context
import app.config.ChannelInfoProvider
import com.ralterix.videogallery.utils.channelKoin

/** The channel from the "channel" setting (project.properties). */
class ChannelInfo(val context: Context) : ChannelInfoProvider {
    override fun channel(): String = channelKoin
    override fun realChannel(): String = channelKoin
}
