/*
 * Loads images through Glide in two ways. loadBitmapInto puts an in-memory bitmap into an
 * ImageView, and fetchBitmap suspends the caller until Glide turns a URL into a bitmap through
 * BitmapResourceTarget.
 */
package app.ads

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlin.coroutines.suspendCoroutine

object BitmapLoader {
    fun loadBitmapInto(
        bitmap: Bitmap?,
        imageView: ImageView,
        isGifEnabled: Boolean
    ) {
        // A null bitmap leaves the view as it is rather than clearing it.
        if (bitmap == null) return

        val owner = imageView
        val requestManager = Glide.with(owner)

        // Both branches scale the same way; only the decode type differs.
        if (isGifEnabled) {
            requestManager.asGif().load(bitmap).fitCenter().into(owner)
        } else {
            requestManager.asDrawable().load(bitmap).fitCenter().into(owner)
        }
    }

    suspend fun fetchBitmap(
        context: Activity,
        url: String?
    ): Bitmap? {
        // A null or empty URL returns null without starting a Glide request.
        if (url.isNullOrEmpty()){
            return null
        }
        return suspendCoroutine<Bitmap?> { continuation ->
            val target = BitmapResourceTarget(continuation)
            val builder = Glide.with(context).asBitmap().load(url)
            builder.into(target)
        }
    }
}
