/*
 * Handles an ApiResult for the main view model's type tabs. On success it calls onSuccess and
 * stores the result data in typeTabs; a FailureResult or ErrorResult calls onFailure.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.ui.fragment.main.MainViewModel

class CollectResultLambda(
    private val onSuccess: () -> Unit,
    private val viewModel: MainViewModel,
    private val onFailure: () -> Unit
) : suspend (ApiResult<*>) -> Unit {
    override suspend fun invoke(p1: ApiResult<*>) {
        if (p1 is SuccessResult) {
            // onSuccess runs before typeTabs is assigned.
            onSuccess()
            viewModel.typeTabs.value = p1.data
        }

        val isFailure = p1 is FailureResult
        if (isFailure) {
            onFailure()
        }

        if (p1 is ErrorResult) {
            onFailure()
        }
    }
}
