/*
 * Implements many single-argument callbacks in one class, and the integer given at construction
 * picks the branch that invoke runs. The branches build cache delegate providers from a store
 * supplier, log splash ticks, remove a released activity from AdLoader2.activityHelpers, and push
 * a business id or privacy flag into the ad caches. Variants 19 to 23 register Koin definitions
 * into a Module through registerModules, which uses internal Koin Module members; the file-level
 * opt-in and suppression are what allow those calls. The companion holds a shared instance for
 * most variants.
 */
@file:OptIn(KoinInternalApi::class)
@file:Suppress("INVISIBLE_REFERENCE")

package app.adui

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import app.ads.AdData2
import app.ads.AdLoader2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import app.cache.delegate.BoolCacheDelegateProvider
import app.cache.delegate.CacheDelegateProvider
import app.cache.delegate.CacheStore
import app.cache.delegate.IntCacheDelegateProvider
import app.cache.delegate.ModuleDefinitionLambda
import app.config.ChannelInfoProvider
import org.koin.core.registry.ScopeRegistry
import app.di.AccountRepositoryDef
import app.di.HttpClientDefinition
import app.di.KoinHolder
import app.di.LifecycleScopeDefinition
import app.di.ModuleList
import coil.ImageLoader
import app.log.LogUtil
import org.koin.core.module.Module
import org.koin.core.annotation.KoinInternalApi
import app.ads.AdRepository
import app.ads.AdSessionRepository
import app.ads.SplashAdView
import app.ads.AdParamsProvider
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.ralterix.videogallery.ui.activity.TabSwitchInsertAdViewModel
import com.ralterix.videogallery.ui.activity.splash.SplashViewModel
import kotlin.collections.addAll
import kotlin.collections.emptyList
import kotlinx.coroutines.CoroutineScope

/**
 * A Function1 over Any? whose behaviour is fixed by variant, so one type can stand in for
 * callbacks that take different argument types. The result is also Any?: cache variants return a
 * provider, 15 and 18 return their argument, and the rest return Unit, so callers must cast what
 * they get back.
 */
class SwitchLambda(
    private val variant: Int
) : Function1<Any?, Any?> {

    /**
     * Shared instances, one per listed variant; variants 2, 5 and 11 have no instance here.
     */
    companion object {
        // Back pressed callback
        val backPressedCallbackA = SwitchLambda(0)

        // Cache providers
        val cacheProviderSingle = SwitchLambda(1)
        /**
         * Variant 3 is the only one that yields an IntCacheDelegateProvider; variant 1 yields the
         * Bool provider.
         */
        val cacheProviderLazy = SwitchLambda(3)
        /**
         * Variants 4 and 6 both yield a plain CacheDelegateProvider, passing 1 and 3 as its second
         * argument.
         */
        val cacheProviderFlow = SwitchLambda(4)
        val cacheProviderSession = SwitchLambda(6)

        // Back pressed callbacks
        val backPressedCallbackB = SwitchLambda(12)
        /**
         * Variants 0, 12 and 14 share one branch in invoke, which casts the argument to
         * OnBackPressedCallback and returns Unit.
         */
        val backPressedCallbackC = SwitchLambda(14)

        // Splash tick logger
        val splashTickLogger = SwitchLambda(13)

        // Activity automatic release
        val activityReleaseHandler = SwitchLambda(7)

        // Callbacks that ignore their ad data argument
        val eventLoggerA = SwitchLambda(8)
        val eventLoggerB = SwitchLambda(9)
        val eventLoggerC = SwitchLambda(10)

        // Returns its argument unchanged
        val unitPassthrough = SwitchLambda(15)

        /**
         * Passes a String argument to AdConfigCache.onBusinessIdChanged; any other argument throws
         * before the cache is touched.
         */
        val businessIdUpdater = SwitchLambda(16)
        /**
         * Passes a Boolean argument to AdLocalCache.updatePrivacyValue.
         */
        val privacyUpdater = SwitchLambda(17)

        /**
         * Variant 18 shares the passthrough branch with 15 and returns its argument unchanged; it
         * registers nothing.
         */
        val identityModule = SwitchLambda(18)
        /**
         * Variant 19 registers five root-scope singletons: ad repository, ad params, splash ad
         * view, ad session and channel info.
         */
        val dataModule = SwitchLambda(19)
        /**
         * Variant 20 registers two singletons and then includes the four ModuleList modules.
         */
        val repositoryModule = SwitchLambda(20)
        /**
         * Variant 21 registers one ImageLoader singleton built by HttpClientDefinition.
         */
        val accountModule = SwitchLambda(21)
        /**
         * Variant 22 registers one CoroutineScope singleton built by LifecycleScopeDefinition.
         */
        val coroutineScopeModule = SwitchLambda(22)

        /**
         * Variant 23 reaches the else branch of registerModules and registers the two view models
         * as factories.
         */
        val moduleDefinitionW = SwitchLambda(23)
        /**
         * Variants 24, 25, 27 and 29 only cast their argument to AdData2 and return Unit.
         */
        val moduleDefinitionX = SwitchLambda(24)
        val moduleDefinitionY = SwitchLambda(25)
        /**
         * Variants 26 and 28 go to the Number branch with 11 rather than registering modules.
         */
        val moduleDefinitionZ = SwitchLambda(26)
        val moduleDefinitionA = SwitchLambda(27)
        val moduleDefinitionB = SwitchLambda(28)
        val moduleDefinitionC = SwitchLambda(29)
    }

    /**
     * Every branch except 15 and 18 casts value before doing anything else, so a null or wrongly
     * typed argument throws before any logging, cache update or registration. No value appears in
     * two branches, so the branch order has no effect. A variant that no branch lists, such as 30,
     * lands in the final branch and must receive an AdData2.
     */
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            // 1..6: cache provider lambdas
            1, 2, 3, 4, 5, 6 -> {
                // The cast is unchecked because generics are erased, so it only verifies that
                // value is a Function0. A supplier that returns something other than a CacheStore
                // fails only when its result is used as one.
                val cacheProvider = value as () -> CacheStore

                // Example: variant 5 matches none of 1 to 4 and builds
                // CacheDelegateProvider(cacheProvider, 2); only 6 reaches the else here.
                when (variant) {
                    1 -> BoolCacheDelegateProvider(cacheProvider, false)
                    2 -> CacheDelegateProvider(cacheProvider, 0)
                    3 -> IntCacheDelegateProvider(cacheProvider, 0)
                    4 -> CacheDelegateProvider(cacheProvider, 1)
                    5 -> CacheDelegateProvider(cacheProvider, 2)
                    else -> CacheDelegateProvider(cacheProvider, 3)
                }
            }

            // Activity release handler
            7 -> {
                // The log line uses the runtime class of the cast activity, so a subclass is
                // logged under its own name.
                val activity = value as Activity
                LogUtil.debug(
                    "CJAdSdk.AdAutoRelease",
                    activity.javaClass.name + " onRelease called, remove from autoReleaseMap"
                )

                // Dropping the activity here stops activityHelpers from keeping a reference to it
                // after release.
                AdLoader2.activityHelpers.remove(activity)
                Unit
            }

            // Ad data callbacks
            8, 9, 10 -> {
                val data = value as AdData2
                Unit
            }

            // Passthrough lambdas
            15, 18 -> value

            // Back pressed callbacks
            0, 12, 14 -> {
                val callback = value as OnBackPressedCallback
                Unit
            }

            // Splash tick logger
            13 -> {
                // Any Number is accepted and widened to Long. The logged seconds are truncated, so
                // 2500 ms logs 2 s and 999 ms logs 0 s.
                val millis = (value as Number).toLong()
                LogUtil.debug(
                    "CJAdSdk.AdLoad.Splash",
                    "Splash tick left ${millis / 1000} s."
                )
                Unit
            }

            // Business id updater
            16 -> {
                val id = value as String
                AdConfigCache.onBusinessIdChanged(id)
                Unit
            }

            // Privacy updater
            17 -> {
                val allow = value as Boolean
                AdLocalCache.updatePrivacyValue(allow)
                Unit
            }

            // Module registration lambdas (19..23)
            19, 20, 21, 22, 23 -> {
                // registerModules is only called from here, so of its branches only 19 to 23 are
                // ever taken.
                val registry = value as Module
                registerModules(registry)
                Unit
            }

            24, 25, 27 -> {
                val data = value as AdData2
                Unit
            }

            11, 26, 28 -> {
                // toInt truncates fractional values, so 2.9 becomes 2.
                val count = (value as Number).toInt()
                Unit
            }

            29 -> {
                val data = value as AdData2
                Unit
            }

            else -> {
                val data = value as AdData2
                Unit
            }
        }
    }


    /**
     * Each variant registers a fixed set of factories. A singleton is always registered first and
     * is prepared for creation at start only when the module is created at start.
     */
    private fun registerModules(registry: Module) {
        when (variant) {
            19 -> {
                // The BeanDefinition is in the root scope with no secondary types, so the factory
                // is found only when AdRepository itself is requested.
                val adRepositoryFactory = SingleInstanceFactory<AdRepository>(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = AdRepository::class,
                        definition = ModuleDefinitionLambda.adRepositoryDefinition.asDefinition(),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                // indexPrimaryType stores the factory in this module's mappings under a key built
                // from AdRepository, no qualifier and the root scope; lookups must match that key.
                registry.indexPrimaryType(adRepositoryFactory)
                // When the module is not created at start, only the factory registration above takes effect.
                if (registry._createdAtStart) {
                    // prepareForCreationAtStart adds the singleton to the module's eager
                    // instances, so Koin builds it when eager instances are created, not on the
                    // first get.
                    registry.prepareForCreationAtStart(adRepositoryFactory)
                }

                // The remaining singletons repeat the same three steps, with only the type and the
                // definition changing.
                val adParamsFactory = SingleInstanceFactory<AdParamsProvider>(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = AdParamsProvider::class,
                        definition = ModuleDefinitionLambda.adParamsProviderDefinition.asDefinition(),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                registry.indexPrimaryType(adParamsFactory)
                if (registry._createdAtStart) {
                    registry.prepareForCreationAtStart(adParamsFactory)
                }


                val splashAdViewFactory = SingleInstanceFactory<SplashAdView>(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = SplashAdView::class,
                        definition = ModuleDefinitionLambda.splashAdViewDefinition.asDefinition(),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                registry.indexPrimaryType(splashAdViewFactory)
                if (registry._createdAtStart) {
                    registry.prepareForCreationAtStart(splashAdViewFactory)
                }

                val adSessionFactory = SingleInstanceFactory<AdSessionRepository>(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = AdSessionRepository::class,
                        definition = ModuleDefinitionLambda.adSessionRepositoryDefinition.asDefinition(),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                registry.indexPrimaryType(adSessionFactory)
                if (registry._createdAtStart) {
                    registry.prepareForCreationAtStart(adSessionFactory)
                }

                val channelInfoFactory = SingleInstanceFactory<ChannelInfoProvider>(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = ChannelInfoProvider::class,
                        definition = ModuleDefinitionLambda.channelInfoProviderDefinition.asDefinition(),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                registry.indexPrimaryType(channelInfoFactory)
                if (registry._createdAtStart) {
                    registry.prepareForCreationAtStart(channelInfoFactory)
                }
            }

            20 -> {

                // AccountRepositoryDef and KoinHolder follow the same singleton pattern as variant
                // 19.
                val accountFactory = SingleInstanceFactory<AccountRepositoryDef>(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = AccountRepositoryDef::class,
                        definition = ModuleDefinitionLambda.accountRepositoryDefinition.asDefinition(),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                registry.indexPrimaryType(accountFactory)
                if (registry._createdAtStart) {
                    registry.prepareForCreationAtStart(accountFactory)
                }

                val koinHolderFactory = SingleInstanceFactory<KoinHolder>(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = KoinHolder::class,
                        definition = ModuleDefinitionLambda.koinHolderDefinition.asDefinition(),
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                registry.indexPrimaryType(koinHolderFactory)
                if (registry._createdAtStart) {
                    registry.prepareForCreationAtStart(koinHolderFactory)
                }

                // The four modules are appended after the two singletons above are registered,
                // as included modules.
                registry.includes(
                    *arrayOf(
                        ModuleList.firstModule,
                        ModuleList.secondModule,
                        ModuleList.thirdModule,
                        ModuleList.fourthModule
                    )
                )
            }

            21 -> {
                // Here HttpClientDefinition is passed directly as the definition instead of a
                // ModuleDefinitionLambda branch cast through asDefinition.
                val httpServiceFactory = SingleInstanceFactory<ImageLoader>(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = ImageLoader::class,
                        definition = HttpClientDefinition,
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                registry.indexPrimaryType(httpServiceFactory)
                if (registry._createdAtStart) {
                    registry.prepareForCreationAtStart(httpServiceFactory)
                }
            }

            22 -> {
                // As a root-scope singleton, one CoroutineScope instance is shared by everything
                // that resolves it.
                val scopeFactory = SingleInstanceFactory<CoroutineScope>(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = CoroutineScope::class,
                        definition = LifecycleScopeDefinition,
                        kind = Kind.Singleton,
                        secondaryTypes = emptyList()
                    )
                )
                registry.indexPrimaryType(scopeFactory)
                if (registry._createdAtStart) {
                    registry.prepareForCreationAtStart(scopeFactory)
                }
            }


            else -> {

                // View models use the Factory kind and FactoryInstanceFactory. Unlike the
                // singletons, they are never created at start, even when the module is.
                val tabSwitchFactory = FactoryInstanceFactory<TabSwitchInsertAdViewModel>(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = TabSwitchInsertAdViewModel::class,
                        definition = ModuleDefinitionLambda.tabSwitchInsertAdViewModelDefinition.asDefinition(),
                        kind = Kind.Factory,
                        secondaryTypes = emptyList()
                    )
                )
                // Kind.Factory means each resolution of TabSwitchInsertAdViewModel runs the
                // definition again and returns a new instance.
                registry.indexPrimaryType(tabSwitchFactory)

                val splashFactory = FactoryInstanceFactory<SplashViewModel>(
                    beanDefinition = BeanDefinition(
                        scopeQualifier = ScopeRegistry.rootScopeQualifier,
                        primaryType = SplashViewModel::class,
                        definition = ModuleDefinitionLambda.splashViewModelDefinition.asDefinition(),
                        kind = Kind.Factory,
                        secondaryTypes = emptyList()
                    )
                )
                registry.indexPrimaryType(splashFactory)
            }
        }
    }
}

// A ModuleDefinitionLambda branch (scope, parameters) -> instance, typed as the Koin definition.
@Suppress("UNCHECKED_CAST")
private fun <T> ModuleDefinitionLambda.asDefinition(): Definition<T> = this as Definition<T>
