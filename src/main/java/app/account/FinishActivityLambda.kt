/*
 * Callback that finishes the given WXEntryActivity when invoked. Both branches do the same thing,
 * so neither actionId nor the success flag changes the outcome.
 */
package app.account

import com.ralterix.videogallery.wxapi.WXEntryActivity

class FinishActivityLambda(private val activity: WXEntryActivity, private val actionId: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        when (actionId) {
            0 -> {
                activity.finish()
                Unit
            }

            else -> {
                activity.finish()
                Unit
            }
        }
    }
}
