/*
 * Turns a delete result into callbacks. Success runs onSuccess and then posts a CollectEvent with
 * false and the removed ids on the default EventBus. Failure and error both run onError, and any
 * other result does nothing.
 */
package app.collect

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.event.CollectEvent
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

fun deleteResultHandler(result: ApiResult<*>, onSuccess: () -> Unit, params: String, onError: () -> Unit) {
    if (result is SuccessResult) {
        onSuccess.invoke()
        // Splits the id string back into integers, so "3,7" gives [3, 7].
        val mRemoveEventList = params.split(",").map { it.toInt() }

        EventBus.getDefault().post(
            CollectEvent(
                false,
                mRemoveEventList as ArrayList<Int>
            )
        )
    }
    if (result is FailureResult) {
        onError.invoke()
    }
    if (result is ErrorResult) {
        onError.invoke()
    }
}
