/*
 * Supplies the coroutine scope of ProcessLifecycleOwner as a function object, looking it up again
 * on each call.
 */
package app.ads

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

internal object ProcessScopeProvider : () -> LifecycleCoroutineScope {
    override fun invoke(): LifecycleCoroutineScope {
        return  ProcessLifecycleOwner.get().lifecycleScope
    }
}
