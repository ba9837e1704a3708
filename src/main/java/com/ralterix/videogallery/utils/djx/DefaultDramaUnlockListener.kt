/*
 * Unlock listener that grants access at once. At flow start it confirms an ad-method unlock for
 * the drama, with lockSet as the count, then logs and forwards to the optional delegate; at flow
 * end it logs and forwards the status.
 */
package com.ralterix.videogallery.utils.djx

import android.util.Log
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockCallback
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockErrorStatus
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

class DefaultDramaUnlockListener(private val lockSet: Int, private val listener: IDJXDramaUnlockListener? = null): IDJXDramaUnlockListener {
    override fun unlockFlowEnd(
        drama: DJXDrama, errCode: UnlockErrorStatus?, map: Map<String, Any>?
    ) {
        Log.d("DJX", "unlockFlowEnd: $drama")
        listener?.unlockFlowEnd(drama, errCode, map)
    }

    override fun unlockFlowStart(
        drama: DJXDrama, callback: UnlockCallback, map: Map<String, Any>?
    ) {
        // onConfirm runs before the delegate is told, so any delegate gets a callback that is
        // already confirmed.
        callback.onConfirm(
            DJXDramaUnlockInfo(drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD, false)
        )
        Log.d("DJX", "unlockFlowStart: $drama")
        listener?.unlockFlowStart(drama, callback, map)
    }

}
