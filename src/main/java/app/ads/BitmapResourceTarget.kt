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

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        continuation.resume(resource)
    }

    /**
     * A failed load resumes with null instead of throwing, so callers see failure as a missing
     * bitmap.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        continuation.resume(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
