/*
 * Handles a single-id result. Success runs onSuccess, then posts CollectEvent(true) with idStr
 * parsed to one Int, and failure or error results run onFailure.
 */
package app.detail

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.event.CollectEvent
import org.greenrobot.eventbus.EventBus

fun collectResultHandler(result: ApiResult<*>, onSuccess: () -> Unit, idStr: String, onFailure: () -> Unit) {
    if (result is SuccessResult) {
        onSuccess()
        EventBus.getDefault().post(CollectEvent(true, arrayListOf(Integer.parseInt(idStr))))
    }
    (result as? FailureResult)?.let { onFailure() }
    (result as? ErrorResult)?.let { onFailure() }
}
