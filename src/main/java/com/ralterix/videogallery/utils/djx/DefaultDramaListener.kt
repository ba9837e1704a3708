package com.ralterix.videogallery.utils.djx

import android.util.Log
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/**
 * Logs each drama event, then forwards it; with a null listener only the base call and the log run.
 */
class DefaultDramaListener(private val listener: IDJXDramaListener? = null): IDJXDramaListener() {
    override fun onDJXVideoPlay(map: MutableMap<Any, Any>?) {
        super.onDJXVideoPlay(map)
        Log.d("DJX", "onDJXVideoPlay: $map")
        listener?.onDJXVideoPlay(map)
    }

    override fun onDurationChange(current: Long) {
        super.onDurationChange(current)
        listener?.onDurationChange(current)
    }

    override fun onDJXClose() {
        super.onDJXClose()
        Log.d("DJX", "onDJXClose")
        listener?.onDJXClose()
    }
}
