package coroutine.state

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Adds an element to an accumulated context; the constructor arguments are not used.
 */
internal class PlusLambda(ref: Ref.ObjectRef<CoroutineContext>?, flag: Boolean) : Lambda<CoroutineContext>(2),
    (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {

    /**
     * Adds the element to the accumulated context; an element with the same key replaces the
     * earlier one.
     */
    operator override fun invoke(p1: CoroutineContext, p2: CoroutineContext.Element): CoroutineContext {
        return p1 + p2
    }
}
