/*
 * Packs many two-argument functions into one class and picks the body by index. The bodies cover
 * cache delegate provider factories, Koin definitions that build ad, channel, account and
 * view-model objects from a Scope, and coroutine-context helpers for joining, folding and
 * combining. Each companion instance fixes one index. invoke casts both arguments to the types its
 * branch expects, so arguments of another shape throw ClassCastException. combine applies the
 * interceptor-ordering rule only when index is 12; every other index uses plain context plus
 * element.
 */
package app.cache.delegate

import app.di.AccountRepositoryDef
import app.di.KoinHolder
import android.content.Context
import app.channel.ChannelInfo
import com.ralterix.videogallery.ui.activity.TabSwitchInsertAdViewModel
import com.ralterix.videogallery.ui.activity.splash.SplashViewModel
import java.io.File
import java.io.IOException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import app.ads.AdParamsProvider
import app.ads.AdRepository
import app.ads.AdSessionRepository
import app.ads.SplashAdView

/**
 * index is fixed at construction and selects the branch in both invoke and combine, so a given
 * instance always behaves the same way.
 */
class ModuleDefinitionLambda(val index: Int) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    companion object {
        val BOOL_CACHE_FACTORY: ModuleDefinitionLambda = ModuleDefinitionLambda(0)

        init {
            ModuleDefinitionLambda(1)
        }

        val adRepositoryDefinition: ModuleDefinitionLambda = ModuleDefinitionLambda(2)
        val adParamsProviderDefinition: ModuleDefinitionLambda = ModuleDefinitionLambda(3)
        val splashAdViewDefinition: ModuleDefinitionLambda = ModuleDefinitionLambda(4)
        val adSessionRepositoryDefinition: ModuleDefinitionLambda = ModuleDefinitionLambda(5)
        val channelInfoProviderDefinition: ModuleDefinitionLambda = ModuleDefinitionLambda(6)
        val accountRepositoryDefinition: ModuleDefinitionLambda = ModuleDefinitionLambda(7)
        val koinHolderDefinition: ModuleDefinitionLambda = ModuleDefinitionLambda(8)
        val tabSwitchInsertAdViewModelDefinition: ModuleDefinitionLambda = ModuleDefinitionLambda(9)
        val splashViewModelDefinition: ModuleDefinitionLambda = ModuleDefinitionLambda(10)
        val CONTEXT_ELEMENT_JOIN: ModuleDefinitionLambda = ModuleDefinitionLambda(11)
        val CONTEXT_COMBINER: ModuleDefinitionLambda = ModuleDefinitionLambda(12)
        val IO_ERROR_HANDLER: ModuleDefinitionLambda = ModuleDefinitionLambda(13)
        val CONTEXT_FOLD: ModuleDefinitionLambda = ModuleDefinitionLambda(14)
        val ELEMENT_BOOLEAN: ModuleDefinitionLambda = ModuleDefinitionLambda(15)
        val EQUALITY_CHECK: ModuleDefinitionLambda = ModuleDefinitionLambda(16)
        val COUNTER_INCREMENT: ModuleDefinitionLambda = ModuleDefinitionLambda(17)
        val IDENTITY_PASS: ModuleDefinitionLambda = ModuleDefinitionLambda(18)
        val NULL_PASS: ModuleDefinitionLambda = ModuleDefinitionLambda(19)
        val CONTEXT_SINGLETON: ModuleDefinitionLambda = ModuleDefinitionLambda(20)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val first = p1
        val second = p2
        when (index) {
            0 -> {
                // Index 0 expects the Boolean default first and the store factory second, which is
                // the reverse of the provider constructor's order.
                val default = first as Boolean
                val storage = second as () -> CacheStore
                return BoolCacheDelegateProvider(storage, default)
            }

            1 -> {
                // Any Number is accepted and truncated by toInt, so 3.9 gives a default of 3.
                val default = (first as Number).toInt()
                val storage = second as () -> CacheStore
                return IntCacheDelegateProvider(storage, default)
            }

            2 -> {
                val module = first as Scope
                val ctx = second as ParametersHolder
                // Among the definitions, only indices 2 and 6 resolve a dependency, a Context from
                // the scope. The others build their object with no arguments.
                return AdRepository(module.get<Context>(Context::class))
            }

            3 -> {
                val module = first as Scope
                val ctx = second as ParametersHolder
                return AdParamsProvider()
            }

            4 -> {
                val module = first as Scope
                val ctx = second as ParametersHolder
                return SplashAdView()
            }

            5 -> {
                val module = first as Scope
                val ctx = second as ParametersHolder
                return AdSessionRepository()
            }

            6 -> {
                val module = first as Scope
                val ctx = second as ParametersHolder
                return ChannelInfo(module.get<Context>(Context::class))
            }

            7 -> {
                val module = first as Scope
                val ctx = second as ParametersHolder
                return AccountRepositoryDef()
            }

            8 -> {
                val module = first as Scope
                val ctx = second as ParametersHolder
                return KoinHolder()
            }

            9 -> {
                val module = first as Scope
                val ctx = second as ParametersHolder
                return TabSwitchInsertAdViewModel()
            }

            10 -> {
                val module = first as Scope
                val ctx = second as ParametersHolder
                return SplashViewModel()
            }

            11 -> {
                // This is a fold step over a context's elements. While the accumulated text is
                // empty, the element's own text stands alone; after that, each element is appended
                // after a comma and space, so elements A then B give "A, B".
                val combined = first as String
                val element = second as CoroutineContext.Element
                if (combined.isEmpty()) {
                    return element.toString()
                } else {
                    return "$combined, $element"
                }
            }

            12 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Indices 12 and 14 both reach combine. Because combine checks index again, only
                // 12 reorders the interceptor, and 14 does a plain plus.
                return combine(element, context)
            }

            13 -> {
                val dir = first as File
                val ex = second as IOException
                // Rethrows the given IOException unchanged. A first argument that is not a File
                // fails its cast before the throw.
                throw ex
            }

            14 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                return combine(element, context)
            }

            15 -> {
                val s = first as Boolean
                // Returns the Boolean argument itself; any other type throws ClassCastException.
                return s
            }

            16 -> {
                // This uses equals, so two nulls compare equal and the result is true.
                return first == second
            }

            17 -> {
                val acc = (first as Number).toInt()
                // Counter step: the Number accumulator is truncated to Int and raised by one, so 4
                // gives 5, and Int.MAX_VALUE wraps to Int.MIN_VALUE.
                return acc + 1
            }

            18 -> {
                val value = first
                return value
            }

            19 -> {
                // This branch always returns null.
                return null
            }

            else -> {
                // Index 20 and up, and negatives, return first unchanged.
                val event = first
                return event
            }
        }
    }

    // Adds the element to the context, keeping the continuation interceptor outermost.
    fun combine(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext =
        when (index) {
            // The element's key is removed first, so the element replaces any older entry with the
            // same key. For example, with a context of Job plus a dispatcher and CoroutineName as
            // the element, the dispatcher is taken out and added back last, giving Job +
            // CoroutineName + dispatcher.
            12 -> {
                val key = element.key
                val remaining = context.minusKey(key)
                // If nothing else remains after removing the key, the element alone is the result.
                if (remaining === EmptyCoroutineContext) {
                    element
                } else {
                    val dispatcherKey = ContinuationInterceptor
                    val interceptor = remaining.get(dispatcherKey) as ContinuationInterceptor?
                    if (interceptor == null) {
                        remaining + element
                    } else {
                        val withoutDispatcher = remaining.minusKey(dispatcherKey)
                        // When the interceptor was the only other entry, the result is the element
                        // followed by the interceptor.
                        if (withoutDispatcher === EmptyCoroutineContext) {
                            element + interceptor
                        } else {
                            withoutDispatcher + element + interceptor
                        }
                    }
                }
            }

            else -> context.plus(element)
        }
}
