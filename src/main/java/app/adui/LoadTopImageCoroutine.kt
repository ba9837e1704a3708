/*
 * Loads the insert ad's top image. The bitmap is fetched on the IO dispatcher and then drawn into
 * the top image view, with GIF handling when the URL contains ".gif".
 */
package app.adui

import app.ads.AdSdk
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadTopImageCoroutine(private val activity: LocalInsertAdActivity) {

    suspend fun CoroutineScope.loadTopImage() {
        //开启协程加载图片
        val deferred = async(context = Dispatchers.IO) {
            AdSdk.getAdRepository().fetchBitmap(activity, activity.insertBean.topUrl)
        }
        try {
            val await = awaitAll(deferred)
            // A null bitmap skips drawing. A fetch failure is rethrown by awaitAll and only logged
            // below.
            await.getOrNull(0)?.apply {
                AdSdk.getAdRepository()
                    .loadBitmapInto(this, activity.topImageView, activity.insertBean.topUrl?.run { contains(".gif") } ?: false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
