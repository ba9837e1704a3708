/*
 * Lazily resolves one dependency from the Koin root by a numeric index, so a lazy delegate can
 * defer lookup until first use. The index is fixed at construction, and each invoke repeats the
 * lookup through the owner's Koin instance.
 */
package app.di

import app.ads.AdParamsProvider
import app.ads.AdRepository
import app.ads.AdSessionRepository
import app.ads.SplashAdView
import app.config.ChannelInfoProvider
import coil.ImageLoader
import org.koin.core.component.KoinComponent

class KoinResolverFunction(val owner: KoinComponent, val arity: Int): () -> Any? {
    // Resolves the dependency selected by the index from the Koin root scope.
    override fun invoke(): Any? = when(arity) {
        0 -> owner.getKoin().get<Any>(AdRepository::class)
        1 -> owner.getKoin().get<Any>(AdParamsProvider::class)
        2 -> owner.getKoin().get<Any>(SplashAdView::class)
        3 -> owner.getKoin().get<Any>(AdSessionRepository::class)
        4 -> owner.getKoin().get<Any>(ChannelInfoProvider::class)
        5 -> owner.getKoin().get<Any>(KoinHolder::class)
        // Any index other than 0 to 6, negatives included, falls through to AccountRepositoryDef;
        // KoinHolder passes 7 to reach it.
        6 -> owner.getKoin().get<Any>(ImageLoader::class)
        else -> owner.getKoin().get<Any>(AccountRepositoryDef::class)
    }
}
