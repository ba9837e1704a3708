package coroutine.state

/**
 * Result of a continuation paired with the callback to run on cancellation.
 */
internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
