/*
 * Builds the image-loading caches. Type 0 makes an in-memory BitmapCache sized from the app's
 * memory class. Any other type returns the single disk cache shared through NoOpBitmapPool.store,
 * which is created on the first call under NoOpBitmapPool.storeLock and reused afterwards, so
 * every non-zero factory gets the same instance.
 */
package app.di2

import android.content.pm.ApplicationInfo
import android.os.StatFs
import androidx.core.content.ContextCompat
import app.cache.CacheInitializer
import app.image.ImageConfig
import app.net.NoOpBitmapPool
import app.parcel.BitmapCache
import app.parcel.BitmapPool
import app.parcel.BitmapTracker
import app.parcel.LruBitmapPool
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path.Companion.toOkioPath

class CacheFactory(
    val contextHolder: ContextHolder,
    val type: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val app = contextHolder.context
                val config = ImageConfig.config
                val ratio = try {
                    val am = ContextCompat.getSystemService(app, android.app.ActivityManager::class.java)!!
                    // Low-RAM devices get 15% of the memory class and others get 20%; if the
                    // service lookup fails, the 20% share is used.
                    if (am.isLowRamDevice) 0.15 else 0.2
                } catch (e: Exception) {
                    0.2
                }
                val tracker = BitmapTracker()
                // For example, a ratio of 0.2 and a memory class of 256 give 0.2 × 256 × 1048576 =
                // 53687091 bytes after truncation.
                val maxBytes = if (ratio > 0) {
                    val config = ImageConfig.config
                    val memClass = try {
                        val am = ContextCompat.getSystemService(app, android.app.ActivityManager::class.java)!!
                        val isLarge = (app.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                        // With largeHeap set in the manifest the larger memory class applies; if
                        // the lookup fails, 256 MB is assumed.
                        if (isLarge) am.largeMemoryClass else am.memoryClass
                    } catch (e: Exception) { 256 }
                    (ratio * memClass * 1024.0 * 1024.0).toInt()
                } else {
                    0
                }
                // A positive size gets an LRU pool, and either pool shares the same tracker with
                // the returned BitmapCache.
                val pool: BitmapPool = if (maxBytes > 0) LruBitmapPool(maxBytes, tracker) else NoOpBitmapPool(tracker)
                return BitmapCache(pool, tracker)
            }
            else -> {
                val context = contextHolder.context
                // Holding the lock across both the null check and the assignment stops two threads
                // from each building a disk cache.
                synchronized(NoOpBitmapPool.storeLock) {
                    var existing = NoOpBitmapPool.store
                    if (existing == null) {
                        val fs = FileSystem.SYSTEM
                        val io = Dispatchers.IO
                        val rootPath = kotlin.io.FilesKt.d(ImageConfig.cacheDir(context)).toOkioPath()
                            ?: throw IllegalStateException("directory == null")
                        // 2% of the volume size, kept between 10 MB and 250 MB
                        val size = try {
                            // mkdir makes sure the directory exists before StatFs reads the
                            // volume; any failure in this block falls back to 10485760 bytes.
                            val statFs = StatFs(rootPath.toFile().apply { mkdir() }.absolutePath)
                            // For example, a 64 GiB volume gives about 1374 MB, which is capped at
                            // 262144000 bytes. A 256 MiB volume gives about 5.4 MB, which is
                            // raised to 10485760 bytes.
                            val total = statFs.blockCountLong * 0.02 * statFs.blockSizeLong
                            total.toLong().coerceIn(10485760L, 262144000L)
                        } catch (e: Exception) { 10485760L }
                        existing = CacheInitializer(size, rootPath, fs, io)
                        NoOpBitmapPool.store = existing
                    }
                    return existing
                }
            }
        }
    }
}
