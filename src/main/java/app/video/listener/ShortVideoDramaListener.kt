/*
 * Forwards drama player callbacks from ShortVideoActivity to EventBus as DramaChangeEvent posts.
 * On close it posts the last reported duration, and on play it posts the episode index.
 */
package app.video.listener

import org.greenrobot.eventbus.EventBus
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.ralterix.videogallery.event.DramaChangeEvent
import com.ralterix.videogallery.ui.activity.video.ShortVideoActivity

class ShortVideoDramaListener(private val activity: ShortVideoActivity) : IDJXDramaListener() {
    /**
     * Posts only when the activity has a drama, and reports whatever duration onDurationChange
     * stored last.
     */
    override fun onDJXClose() {
        val currentDrama = activity.drama
        currentDrama?.let {
            EventBus.getDefault().post(
                DramaChangeEvent(
                    it.id,
                    currentDuration = activity.playDuration
                )
            )
        }
        super.onDJXClose()
    }

    override fun onDJXVideoPlay(map: MutableMap<Any, Any>?) {
        super.onDJXVideoPlay(map)
        // The index value must be an Int, because the cast below throws ClassCastException
        // otherwise.
        if (null!=map && null!=activity.drama && map.containsKey("index")){
            EventBus.getDefault().post(
                DramaChangeEvent(
                    activity.drama!!.id,
                    index = map["index"] as Int
                )
            )
        }
    }

    override fun onDurationChange(duration: Long) {
        super.onDurationChange(duration)
        // Stored so that onDJXClose can report it as currentDuration.
        activity.playDuration = duration.toInt()
    }
}
