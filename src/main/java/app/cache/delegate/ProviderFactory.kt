/*
 * Routes a three-argument AdListener call by variant: 0 builds a BooleanCacheProvider and 1 a
 * StringCacheProvider from the default, callback and store supplier arguments, 2 to 4 run the ad
 * path, and anything else returns null.
 */
package app.cache.delegate

import app.ads.AdListener
import app.ads.AdData2

internal class ProviderFactory(
  private val variant: Int
) : AdListener {

    fun checkAd( ad: AdData2) {
        when(variant) {
            2->{}
            3->{}
        }
    }

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
    // The casts throw ClassCastException when the arguments have the wrong runtime types for the
    // variant.
    0 -> BooleanCacheProvider(
      defaultValue = p1 as Boolean,
      onValueChanged = p2 as (Boolean) -> Unit,
      cacheProvider = p3 as () -> CacheStore
    )

    1 -> StringCacheProvider(
      defaultValue = p1 as String,
      onValueChanged = p2 as (String) -> Unit,
      cacheProvider = p3 as () -> CacheStore
    )

    // Variants 2..4 are no-op ad callbacks taking two int arguments
    2, 3, 4 -> {
      val ad = p1 as AdData2
      (p2 as Number).toInt()
      (p3 as Number).toInt()
      checkAd(ad)
      Unit
    }

      else-> null
  }

  /**
   * One shared instance per variant, zero through five.
   */
  companion object {
    val variantZero = ProviderFactory(0)
    val variantOne = ProviderFactory(1)

      val variantTwo = ProviderFactory(2)
      val variantThree = ProviderFactory(3)
      val variantFour = ProviderFactory(4)
      val variantFive = ProviderFactory(5)
  }
}
