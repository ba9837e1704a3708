package coroutine.state

import kotlin.coroutines.CoroutineContext

/**
 * Context element that serves as its own key.
 */
public object EmptyContext : CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {

    /**
     * Folding visits this single element once, combining it with the initial value.
     */
    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    public override val key: CoroutineContext.Key<*>
        get() = this
}
