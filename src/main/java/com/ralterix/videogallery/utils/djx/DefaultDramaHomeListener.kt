/*
 * Wraps an optional home listener: each item click runs the base handler, is logged under the tag
 * DJX, then is forwarded with the same drama and map.
 */
package com.ralterix.videogallery.utils.djx

import android.util.Log
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama

class DefaultDramaHomeListener(private val listener: IDJXDramaHomeListener? = null): IDJXDramaHomeListener() {
    override fun onItemClick(drama: DJXDrama?, map: MutableMap<String, Any>?) {
        super.onItemClick(drama, map)
        Log.d("DJX", "onItemClick: $drama, $map")
        listener?.onItemClick(drama,map)
    }
}
