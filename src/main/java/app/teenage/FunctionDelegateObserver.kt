/*
 * Wraps a one-argument function as a LiveData Observer that hands each changed value to it.
 * Equality and hash follow the wrapped function, and kind plays no part in them.
 */
package app.teenage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateObserver(val kind: Int, val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        var equal = false
        // Only another Observer that is also a FunctionAdapter can be equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            equal = function == other.functionDelegate
        }
        return equal
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
