/*
 * Sends an ApiResult<MovieResp> to callbacks. A success runs onSuccess and then publishes the data
 * to viewModel.keywordsLiveData, while failure and error results both run onComplete.
 */
package app.search.handlers

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.ui.activity.search.SearchViewModel

/**
 * 搜索结果收集器
 */
class SearchResultCollector(
    private val onSuccess: () -> Unit,
    private val viewModel: SearchViewModel,
    private val onComplete: () -> Unit
) {

    /**
     * 收集搜索结果
     */
    fun collect(value: ApiResult<MovieResp>) {
        // The three checks are independent, so a result of none of the three types triggers no
        // callback.
        when (value) {
            is SuccessResult -> {
                onSuccess()
                // Assigning value uses LiveData.setValue, which must be called on the main thread.
                viewModel.keywordsLiveData.value = value.data
            }
            else -> {
            }
        }

        when (value) {
            is FailureResult -> {
                onComplete()
            }
            else -> {
            }
        }

        when (value) {
            is ErrorResult -> {
                onComplete()
            }
            else -> {
            }
        }
    }
}
