/*
 * Routes an ApiResult: success runs onSuccess and then stores the result's data in the view
 * model's rankTabs, while failure and error both run onError.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.ui.fragment.main.MainViewModel

fun mainResultCollector(
    result: ApiResult<*>,
    onSuccess: () -> Unit,
    viewModel: MainViewModel,
    onError: () -> Unit
) = when (result) {
    is SuccessResult<*> -> {
        onSuccess()
        viewModel.rankTabs.value = result.data
    }

    is FailureResult -> {
        onError()
    }

    is ErrorResult -> {
        onError()
    }
}
