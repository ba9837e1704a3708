/*
 * Routes one ApiResult to callbacks. A SuccessResult runs onLoading and then publishes its data to
 * the view model's channelData. A FailureResult or an ErrorResult runs onFinished.
 */
package app.channel.select

import app.net.ErrorResult
import app.net.FailureResult
import app.net.ApiResult
import app.net.SuccessResult
import com.ralterix.videogallery.ui.fragment.choose.ChooseViewModel

internal class ResultCollector(
    private val onLoading: () -> Unit,
    private val viewModel: ChooseViewModel,
    private val onFinished: () -> Unit
) {
    /**
     * A result of any other type runs neither callback.
     */
    fun collect(result: ApiResult<*>) {
        if (result is SuccessResult<*>) {
            onLoading.invoke()
            // onLoading has already run when this assignment happens.
            viewModel.channelData.value = result.data
        }
        if (result is FailureResult) {
            onFinished.invoke()
        }
        if (result is ErrorResult) {
            onFinished.invoke()
        }
    }
}
