package app.detail

import app.net.ApiResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.IsCollectResp

/**
 * Hands the collect flag to onSuccess; failure and error results call onError.
 */
fun relatedSuccessCoroutine(result: ApiResult<*>, onSuccess: (Any?) -> Unit, onError: () -> Unit) {
    if (result is SuccessResult) onSuccess((result.data as IsCollectResp).is_collect) else onError()
}
