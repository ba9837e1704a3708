/*
 * Deferred login step that passes the stored phone and code to doMobileLogin, together with a
 * callback that dismisses the dialog.
 */
package com.ralterix.videogallery.utils

import app.ads.AdListener
import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class PhoneLoginMobileLoginAction(
    private val doMobileLogin: AdListener,
    private val phone: String,
    private val code: String,
    private val dialog: CustomDialog
) : () -> Unit {
    override fun invoke() {
        doMobileLogin(phone, code, PhoneLoginDismissCallback(dialog))
    }
}
