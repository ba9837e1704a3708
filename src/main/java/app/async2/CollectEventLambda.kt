/*
 * Reacts to an ApiResult: a success runs onStart and then posts a CollectEvent carrying false and
 * the parsed ids on the default EventBus, while a failure or an error runs onDone instead.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.event.CollectEvent
import org.greenrobot.eventbus.EventBus

internal class CollectEventLambda(
    private val onStart: () -> Unit,
    private val ids: String,
    private val onDone: () -> Unit,
) : suspend (ApiResult<*>) -> Unit {
    override suspend fun invoke(value: ApiResult<*>) {
        value.let { result ->
            if (result is SuccessResult) {
                // Runs before the post; ids "3,7" become the list [3, 7].
                onStart()
                // ids is a comma-separated list of numeric ids
                EventBus.getDefault().post(CollectEvent(false, ArrayList(ids.split(",").map { it.toInt() })))
            }
            if (result is FailureResult) {
                onDone()
            }
            if (result is ErrorResult) {
                onDone()
            }
        }
    }
}
