/*
 * On a SuccessResult, runs onSuccess and then stores result.data in detailData. Failure and error
 * results run onFinish, and any other result runs nothing.
 */
package app.detail

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.ui.activity.detail.DetailViewModel

fun viewModelUpdateHandler(result: ApiResult<*>, onSuccess: () -> Unit, viewModel: DetailViewModel, onFinish: () -> Unit) {
    if (result is SuccessResult) {
        onSuccess()
        viewModel.detailData.setValue(result.data)
    }
    (result as? FailureResult)?.let { onFinish() }
    (result as? ErrorResult)?.let { onFinish() }
}
