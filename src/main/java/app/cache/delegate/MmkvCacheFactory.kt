/*
 * Opens named MMKV stores wrapped as MmkvCacheStore, and holds two lazily created values taken
 * from ServiceFactory.
 */
package app.cache.delegate

import app.di2.ServiceFactory
import com.tencent.mmkv.MMKV

internal object MmkvCacheFactory {
  val lazyFirst = lazy(ServiceFactory.mmkvStorage)
  val lazySecond = lazy(ServiceFactory.prefStore)

  fun openStore(name: String): MmkvCacheStore {
    val mmkv = MMKV.mmkvWithID(name)
    return MmkvCacheStore(mmkv)
  }
}
