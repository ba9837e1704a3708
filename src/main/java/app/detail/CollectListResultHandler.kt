/*
 * Handles a multi-id result. Success runs onSuccess and posts a CollectEvent with false and the
 * parsed ids, while FailureResult or ErrorResult runs onFailure.
 */
package app.detail

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.event.CollectEvent
import org.greenrobot.eventbus.EventBus

fun collectListResultHandler(result: ApiResult<*>, onSuccess: () -> Unit, idList: String, onFailure: () -> Unit) {
    if (result is SuccessResult) {
        onSuccess()
        val ids = ArrayList<Int>()
        // Splits on commas, so "3,7" gives [3, 7]. An empty or non-numeric piece makes parseInt
        // throw after onSuccess has already run, so no event is posted.
        for (id in idList.split(*arrayOf(","))) {
            ids.add(Integer.parseInt(id))
        }
        EventBus.getDefault().post(CollectEvent(false, ids))
    }
    (result as? FailureResult)?.let { onFailure() }
    (result as? ErrorResult)?.let { onFailure() }
}
