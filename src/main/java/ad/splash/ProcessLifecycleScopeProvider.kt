/*
 * Supplies, as a no-argument function, the coroutine scope tied to the whole app process's
 * lifecycle rather than to any one activity.
 */
package ad.splash

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

object ProcessLifecycleScopeProvider : (() -> LifecycleCoroutineScope) {
    override operator fun invoke(): LifecycleCoroutineScope {
        return ProcessLifecycleOwner.get().lifecycleScope
    }
}
