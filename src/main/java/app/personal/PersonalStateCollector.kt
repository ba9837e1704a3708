/*
 * Copies a successful result's data into userInfoLiveData and then calls onSuccess, while any
 * other result calls onFailure alone.
 */
package app.personal

import app.net.ApiResult
import app.net.SuccessResult
import com.ralterix.videogallery.ui.activity.personal.PersonalViewModel

internal class PersonalStateCollector(
    private val viewModel: PersonalViewModel,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) {
    suspend fun collect(value: ApiResult<*>) {
        if (value is SuccessResult<*>) {
            viewModel.userInfoLiveData.value = value.data
            onSuccess()
        } else {
            // No message is shown here, and the stored user info stays unchanged on failure.
            onFailure()
        }
    }
}
