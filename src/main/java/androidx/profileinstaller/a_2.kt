/*
 * Packs a target, an Int and a payload into one Runnable and, when run, picks one of several
 * static calls by the kind held in a. The constructor taking two lambdas fixes the kind at 3. The
 * other two constructors take the kind explicitly and differ only in argument order. run reads c
 * as the target, b as the Int and d as the payload, casts them to the types the chosen branch
 * needs and passes them on. A kind paired with values of the wrong types throws ClassCastException
 * only when run, not when built.
 */
package androidx.profileinstaller

import android.view.View
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.ListenerSet
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.ss.ttvideoengine.preRender.PreRenderController
import com.ss.ttvideoengine.strategy.preload.PreloadSync
import java.util.concurrent.CopyOnWriteArraySet

class a_2 : Runnable {
    val b: Int
    val c: Any?
    val d: Any?
    val a: Int

    constructor(b: Int, c: () -> Unit, d: (Int) -> Unit) {
        this.a = 3
        this.b = b
        this.c = c
        this.d = d
    }

    constructor(c: Any?, b: Int, d: Any?, kind: Int) {
        this.a = kind
        this.c = c
        this.b = b
        this.d = d
    }

    constructor(c: Any?, d: Any?, b: Int, kind: Int) {
        this.a = kind
        this.c = c
        this.d = d
        this.b = b
    }

    override fun run() {
        val data = this.d
        val type = this.b
        val target = this.c
        // Kinds 0 to 5 each map to one branch; any other kind, including a negative one, reaches
        // the PreloadSync call.
        when (a) {
            0 -> DeviceProfileWriter.a(target as DeviceProfileWriter, type, data)
            1 -> DrmSessionEventListener.EventDispatcher.f(
                target as DrmSessionEventListener.EventDispatcher,
                data as DrmSessionEventListener,
                type
            )
            2 -> ListenerSet.a(target as CopyOnWriteArraySet<*>, type, data as ListenerSet.Event<*>)
            3 -> {
                val onSuccess = target as (() -> Unit)
                val onFailure = data as ((Int) -> Unit)
                // Kind 3 example: b = 200 calls the success lambda with no argument, while b = 5
                // calls the failure lambda with 5.
                if (type == 200) onSuccess() else onFailure(type)
            }
            4 -> TTVideoEngineImpl.h(target as TTVideoEngineImpl, data as View, type)
            5 -> PreRenderController.b(
                target as PreRenderController,
                type,
                data as com.ss.ttvideoengine.utils.Error
            )
            else -> PreloadSync.a(target as PreloadSync, type, data as String)
        }
    }
}
