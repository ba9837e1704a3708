/*
 * Performs the account action chosen by type. TYPE_FINISH closes the personal screen. Any other
 * type, such as TYPE_CANCEL from the account-cancellation dialog, launches a request in the view
 * model scope, and a successful result closes the screen through a new TYPE_FINISH instance.
 */
package app.personal

import app.net.ApiResult
import com.ralterix.videogallery.ui.activity.personal.PersonalActivity

class PersonalAccountAction(private val activity: PersonalActivity, private val type: Int) : () -> Unit {
    override fun invoke() {
        when(type) {
            TYPE_FINISH -> activity.finish()
            else -> activity.apply {
                // On success the screen is closed by a TYPE_FINISH instance; a no-op goes to
                // both error callbacks.
                val onSuccess = PersonalAccountAction(activity, TYPE_FINISH)
                val onError = {}
                // Three callbacks are passed: the request body, a collector for its result, and a
                // handler for failures. The result must be an ApiResult, or the cast in the
                // collector lambda throws.
                viewModel.launchInViewModelScope(
                    { FetchDefaultRunner().run() },
                    { LogoutResultCollector(onSuccess, onError).collect(it as ApiResult<*>) },
                    { UnstableNetworkToastHandler(onError).handle(it) }
                )
            }
        }
    }

    companion object {
        const val TYPE_FINISH = 0
        const val TYPE_CANCEL = 1
    }
}
