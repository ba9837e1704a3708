/*
 * Routes an ApiResult: success runs onSuccess, then posts a CollectEvent; failure and error both
 * run onError.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.event.CollectEvent
import org.greenrobot.eventbus.EventBus

fun collectIdOnResult(result: ApiResult<*>, onSuccess: () -> Unit, idText: String, onError: () -> Unit) = when (result) {
    is SuccessResult -> {
        onSuccess()
        // idText must parse as an Int, or toInt() throws.
        EventBus.getDefault().post(CollectEvent(true, arrayListOf(idText.toInt())))
    }

    is FailureResult -> {
        onError()
    }

    is ErrorResult -> {
        onError()
    }
}
