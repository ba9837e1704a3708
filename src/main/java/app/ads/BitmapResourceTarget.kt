/*
 * Turns Glide's target callbacks into a single coroutine resumption. A ready bitmap resumes the
 * caller with that bitmap, while a failed or cleared load resumes it with null.
 */
package app.ads

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 内部 Target 实现，连接 Glide 与协程
 */
class BitmapResourceTarget(private val continuation: Continuation<Bitmap?>) :
    CustomTarget<Bitmap>() {

    private var resumed = false

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        resumeOnce(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        resumeOnce(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        resumeOnce(null)
    }

    private fun resumeOnce(value: Bitmap?) {
        // Glide can call onLoadCleared after a result has already arrived, and resuming a
        // continuation twice throws IllegalStateException, so any later callback is dropped.
        if (resumed) return
        resumed = true
        continuation.resume(value)
    }
}
