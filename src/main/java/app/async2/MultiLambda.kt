/*
 * Provides one-argument function objects whose behaviour is picked by kind: casts, a null test,
 * identity and a class-name lookup, with shared instances kept in the companion.
 */
package app.async2

import app.context.CoroutineElement
import app.reflect.ClassNameResolver
import com.ralterix.videogallery.net.bean.HappyHomeMovieResp
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher

/** Several one-argument lambdas sharing one class; [kind] selects the body that runs. */
class MultiLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // Kind 0 only checks that p is a HappyHomeMovieResp and returns Unit; other types
            // throw ClassCastException.
            0 -> {
                p as HappyHomeMovieResp
                Unit
            }
            1 -> (p == null)
            2 -> (p as String)
            3 -> (p as CharSequence).toString()
            4 -> (p as CharSequence).toString()

            5 -> (p as CharSequence).toString()
            // Kinds 6 and 7 use as?, so a non-matching element yields null instead of throwing.
            6 -> (p as CoroutineElement?) as? CoroutineDispatcher
            7 -> (p as CoroutineElement?) as? kotlinx.coroutines.c_2
            8 -> p
            9 -> {
                p as Throwable?
                null
            }
            else -> ClassNameResolver.resolve((p as KClass<*>))
        }
    }

    companion object {
        val nullCheck = MultiLambda(1)
        val lineString = MultiLambda(2)
        val textCast = MultiLambda(3)
        val textCastAlt = MultiLambda(4)
        val textCastThird = MultiLambda(5)
        val dispatcherCast = MultiLambda(6)
        val jobCast = MultiLambda(7)
        val identity = MultiLambda(8)
        /**
         * Kinds 0 and 9 have no shared instance here; any kind above 9 reaches the class-name
         * lookup.
         */
        val kClassLookup = MultiLambda(10)
    }
}
