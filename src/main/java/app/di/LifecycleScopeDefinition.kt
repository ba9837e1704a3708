/*
 * Koin definition function that supplies the process-wide lifecycle coroutine scope, ignoring the
 * scope and parameters it receives.
 */
package app.di

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LifecycleScopeDefinition: Function2<Scope, ParametersHolder, LifecycleCoroutineScope> {
    /**
     * This scope is tied to the whole process lifecycle.
     */
    override fun invoke(scope: Scope, context: ParametersHolder): LifecycleCoroutineScope
            = ProcessLifecycleOwner.get().lifecycleScope
}
