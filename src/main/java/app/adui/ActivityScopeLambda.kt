/*
 * Supplies an activity's view model store or a Koin scope for it as a no-argument function, chosen
 * by kind. invoke returns a scope for kinds 2 and 3 and the activity's viewModelStore for every
 * other kind. Kind 2 keeps its scope in a ScopeHandlerViewModel built through ViewModelLazy, fed
 * by a kind-4 ActivityScopeLambda as store producer and a CreationExtrasLambda for extras. Kind 3
 * looks up a scope by the activity's scope id and creates one when none is found.
 */
package app.adui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import app.config2.ContextUtils
import kotlin.jvm.internal.Lambda
import org.koin.androidx.scope.ScopeHandlerViewModel

// kind selects which of the merged lambda bodies runs.
class ActivityScopeLambda(val activity: ComponentActivity, val kind: Int) : Lambda<Any>(0), Function0<Any> {

    @Suppress("UNCHECKED_CAST")
    fun scope(): na.a_2 {
        when (kind) {
            2 -> {
                // The type check runs before any scope work, so an activity that fails it gets
                // IllegalStateException and nothing is created.
                if (activity !is y9.a_2) {
                    throw IllegalStateException("Activity should implement AndroidScopeComponent")
                }
                val factoryProducer = z9.a_2(activity)
                // Kind 4 falls through to the else branch of viewModelStore, so the lazy reads the
                // activity's own store.
                val viewModel = ViewModelLazy(
                    ScopeHandlerViewModel::class,
                    ActivityScopeLambda(activity, 4) as () -> ViewModelStore,
                    factoryProducer,
                    CreationExtrasLambda(activity, 2)
                ).value
                // The scope is created once and kept in the view model.
                if (viewModel.p == null) {
                    // Runs only while the view model holds no scope, so every later call for the
                    // same store returns the scope made here.
                    viewModel.p = com.bumptech.glide.c_2.a0(activity)
                        .b(ContextUtils.scopeId(activity), ContextUtils.scopeName(activity), null)
                }
                return viewModel.p!!
            }
            else -> {
                if (activity !is y9.a_2) {
                    throw IllegalStateException("Activity should implement AndroidScopeComponent")
                }
                val scope = com.bumptech.glide.c_2.a0(activity).d(ContextUtils.scopeId(activity))
                // When no scope is registered under the activity's scope id, c_2.P is called with
                // the activity as both arguments.
                return scope ?: com.bumptech.glide.c_2.P(activity, activity)
            }
        }
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> viewModelStore()
            1 -> viewModelStore()
            2 -> scope()
            3 -> scope()
            else -> viewModelStore()
        }
    }

    /**
     * All kinds return the same store.
     */
    fun viewModelStore(): ViewModelStore {
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.viewModelStore
            else -> activity.viewModelStore
        }
    }
}
