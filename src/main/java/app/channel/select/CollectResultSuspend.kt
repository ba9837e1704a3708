/*
 * Dispatches a collect API result: success runs onSuccess and posts a CollectEvent on the default
 * EventBus, failure or error runs onFailure, and any other result does nothing.
 */
package app.channel.select

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.event.CollectEvent

fun handleCollectResult(result: ApiResult<*>, onSuccess: () -> Unit, id: String, onFailure: () -> Unit) {
    if (result is SuccessResult<*>) {
        onSuccess()
        org.greenrobot.eventbus.EventBus.getDefault().post(
            CollectEvent(
                true,
                arrayListOf(id.toInt())
            )
        )
    }
    if (result is FailureResult) {
        onFailure()
    }

    if (result is ErrorResult) {
        onFailure()
    }
}
