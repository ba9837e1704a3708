/*
 * Puts a successful result's data into the view model's userInfoLiveData and calls onSuccess,
 * while any other result only calls onFailure.
 */
package app.personal

import app.net.ApiResult
import app.net.SuccessResult
import com.ralterix.videogallery.ui.activity.personal.PersonalViewModel

internal class PersonalResultCollector(
    private val viewModel: PersonalViewModel,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) {
    suspend fun collect(value: ApiResult<*>) {
        if (value is SuccessResult<*>) {
            viewModel.userInfoLiveData.value = value.data
            onSuccess()
        } else {
            onFailure()
        }
    }
}
