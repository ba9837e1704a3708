/*
 * Holds the defaults for image requests: the coroutine dispatcher for each stage, the transition
 * factory, precision, bitmap settings, placeholder, error and fallback drawables, and three cache
 * policies. equals and hashCode cover all fifteen properties, so two instances built from the same
 * arguments compare equal. The cache policy defaults chain: disk defaults to the memory policy and
 * network to the disk policy. So passing only memoryCachePolicy = CachePolicy.DISABLED disables
 * all three, while setting diskCachePolicy alone leaves memory ENABLED and makes network follow
 * disk.
 */
package request

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import size.Precision
import transition.Transition
import util.DEFAULT_CONFIG

/** Default request options: dispatchers, transition, precision, bitmap settings, placeholders and cache policies. */
class DefaultRequestOptions(
    val interceptorDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    val fetcherDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val decoderDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val transformationDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val transitionFactory: Transition.Factory = Transition.Factory.NONE,
    val precision: Precision = Precision.AUTOMATIC,
    val bitmapConfig: Bitmap.Config = DEFAULT_CONFIG,
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = false,
    val placeholder: Drawable? = null,
    val error: Drawable? = null,
    val fallback: Drawable? = null,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val diskCachePolicy: CachePolicy = memoryCachePolicy,
    val networkCachePolicy: CachePolicy = diskCachePolicy,
) {

    /**
     * Drawables are compared with ==, which the platform Drawable class inherits from Object, so
     * two separately created but identical placeholders make otherwise equal options unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DefaultRequestOptions &&
                interceptorDispatcher == other.interceptorDispatcher &&
                fetcherDispatcher == other.fetcherDispatcher &&
                decoderDispatcher == other.decoderDispatcher &&
                transformationDispatcher == other.transformationDispatcher &&
                transitionFactory == other.transitionFactory &&
                precision == other.precision &&
                bitmapConfig == other.bitmapConfig &&
                allowHardware == other.allowHardware &&
                allowRgb565 == other.allowRgb565 &&
                placeholder == other.placeholder &&
                error == other.error &&
                fallback == other.fallback &&
                memoryCachePolicy == other.memoryCachePolicy &&
                diskCachePolicy == other.diskCachePolicy &&
                networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Folds each property with the multiplier 31 in the same order as equals, so objects that are
     * equal hash alike; an absent drawable contributes 0, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = interceptorDispatcher.hashCode()
        result = 31 * result + fetcherDispatcher.hashCode()
        result = 31 * result + decoderDispatcher.hashCode()
        result = 31 * result + transformationDispatcher.hashCode()
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
