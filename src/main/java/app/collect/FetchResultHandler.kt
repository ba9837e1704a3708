package app.collect

import app.net.ApiResult
import com.ralterix.videogallery.net.bean.CollectResp
import com.ralterix.videogallery.ui.activity.collect.CollectViewModel

fun fetchResultHandler(result: ApiResult<CollectResp>, onSuccess: () -> Unit, viewModel: CollectViewModel, onError: () -> Unit) {
    if (result is ApiResult.Success) {
        // onSuccess runs before collectData is set. Failure and Error both trigger onError.
        onSuccess.invoke()
        viewModel.collectData.value = result.data

    }
    if (result is ApiResult.Failure) {
        onError.invoke()
    }
    if (result is ApiResult.Error) {
        onError.invoke()
    }
}
