/*
 * Turns a fetch result into callbacks. Success runs onSuccess and only then stores the result data
 * in the view model's collectData. Failure and error both run onError.
 */
package app.collect

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.ui.activity.collect.CollectViewModel

fun fetchResultHandler(result: ApiResult<*>, onSuccess: () -> Unit, viewModel: CollectViewModel, onError: () -> Unit) {
    if (result is SuccessResult) {
        onSuccess.invoke()
        viewModel.collectData.value = result.data

    }
    if (result is FailureResult) {
        onError.invoke()
    }
    if (result is ErrorResult) {
        onError.invoke()
    }
}
