/*
 * Applies an ApiResult to MainViewModel: on success it calls onStart and then writes the data to
 * topTabs. A failure or error calls only onFinished, leaving topTabs unchanged.
 */
package app.async2

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.ui.fragment.main.MainViewModel

internal class StateCollector(
    private val onStart: () -> Unit,
    private val viewModel: MainViewModel,
    private val onFinished: () -> Unit,
) {

    suspend fun collect(value: ApiResult<*>) {
        if (value is SuccessResult) {
            onStart()
            viewModel.topTabs.value = value.data
        }
        if (value is FailureResult) {
            onFinished()
        }
        if (value is ErrorResult) {
            onFinished()
        }
    }
}
