package app.collect

import app.net.ApiResult
import com.ralterix.videogallery.event.CollectEvent
import java.util.ArrayList

fun deleteResultHandler(result: ApiResult<Any>, onSuccess: () -> Unit, params: String, onError: () -> Unit) {
    if (result is ApiResult.Success) {
        // onSuccess runs before the event is posted. The ids are parsed back to Ints, so "3,7"
        // becomes [3, 7].
        onSuccess.invoke()
        val mRemoveEventList = params.split(",").map { it.toInt() }

        p9.e.b().f(
            CollectEvent(
                false,
                mRemoveEventList as ArrayList<Int>
            )
        )
    }
    // Failure and Error are handled the same way.
    if (result is ApiResult.Failure) {
        onError.invoke()
    }
    if (result is ApiResult.Error) {
        onError.invoke()
    }
}
