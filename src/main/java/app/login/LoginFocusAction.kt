/*
 * Variant 0 makes binding field b focusable, focuses it, calls onCodeSent and clears canSendCode
 * so that LoginClickListener stops sending codes; any other variant finishes the activity.
 */
package app.login

import com.ralterix.videogallery.ui.activity.login.PhoneLoginActivity

class LoginFocusAction(
    private val activity: PhoneLoginActivity,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                val editText = activity.getLoginBinding().b
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                activity.onCodeSent()
                activity.canSendCode = false
            }

            else -> {
                activity.finish()
            }
        }
    }
}
