/*
 * Holds a DiffUtil item callback and an optional per-instance executor. The companion keeps a lock
 * and a background executor shared by every instance, and both executors stay null until assigned.
 */
package app.async

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class AsyncDiffer(
    mDiffCallback: DiffUtil.ItemCallback<*>,
) {
    val diffCallback: DiffUtil.ItemCallback<*> = mDiffCallback
    var backgroundThreadExecutor: Executor? = null
    companion object {
        val lock = Any()
        var backgroundExecutor: ExecutorService? = null
    }
}
