/*
 * Click handler for phone login submit. It reads the phone and code fields and passes a
 * PhoneLoginMobileLoginAction to DialogHelper.checkPrivacy along with the privacy check box. It
 * does this only when DialogHelper.checkPhone accepts the phone and the code is non-empty.
 */
package com.ralterix.videogallery.utils

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.ads.AdListener
import com.ralterix.videogallery.widget.dialog.CustomDialog

internal class PhoneLoginSubmitClick(
    private val mustPhoneEt: EditText?,
    private val mustCodeEt: EditText?,
    private val activity: Activity,
    private val mustCheckBox: CheckBox?,
    private val doMobileLogin: AdListener,
    private val dialog: CustomDialog,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val mobile = mustPhoneEt?.text.toString()
        val code = mustCodeEt?.text.toString()
        // If the input fails either check, the click returns silently, with no message and no
        // privacy check.
        if (DialogHelper.checkPhone(mobile) && code.isNotEmpty()) {
            DialogHelper.checkPrivacy(
                activity = activity,
                privacyCheckBox = mustCheckBox,
                doInCheck = PhoneLoginMobileLoginAction(
                    doMobileLogin = doMobileLogin,
                    phone = mobile,
                    code = code,
                    dialog = dialog,
                )
            )
        }
    }
}
