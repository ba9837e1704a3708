package app.di

import app.ads.AdParamsProvider
import app.ads.AdRepository
import app.ads.AdSessionRepository
import app.ads.SplashAdView
import app.config.ChannelInfoProvider
import da.KoinComponent
import kotlin.jvm.functions.Function0

/**
 * Each instance resolves one type, fixed by arity at construction; any arity outside 0 to 6
 * resolves AccountRepositoryDef.
 */
class KoinResolverFunction(val owner: KoinComponent, val arity: Int): Function0<Any?> {
    // Resolves the dependency selected by the index from the Koin root scope.
    override fun invoke(): Any? = when(arity) {
        0 -> owner.getKoin().a.d.b(null, AdRepository::class, null)
        1 -> owner.getKoin().a.d.b(null, AdParamsProvider::class, null)
        2 -> owner.getKoin().a.d.b(null, SplashAdView::class, null)
        3 -> owner.getKoin().a.d.b(null, AdSessionRepository::class, null)
        4 -> owner.getKoin().a.d.b(null, ChannelInfoProvider::class, null)
        // Index 5 resolves KoinHolder, whose own lazy uses index 7.
        5 -> owner.getKoin().a.d.b(null, KoinHolder::class, null)
        6 -> owner.getKoin().a.d.b(null, w.e::class, null)
        else -> owner.getKoin().a.d.b(null, AccountRepositoryDef::class, null)
    }
}
