/*
 * Behaves like ProcessScopeProvider: each call returns the lifecycleScope of the same
 * ProcessLifecycleOwner.
 */
package app.ads

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

internal object ProcessScopeProvider2 : () -> LifecycleCoroutineScope {
    override fun invoke(): LifecycleCoroutineScope {
        return  ProcessLifecycleOwner.get().lifecycleScope
    }
}
