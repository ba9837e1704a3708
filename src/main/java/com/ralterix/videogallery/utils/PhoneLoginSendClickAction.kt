/*
 * Click handler for requesting a code. It hands sendMobileCode a PhoneLoginSendCodeAction as the
 * completion step and shares the canGetCode flag and countDown counter with it.
 */
package com.ralterix.videogallery.utils

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class PhoneLoginSendClickAction(
    private val phoneEt: EditText?,
    private val canGetCode: Ref.BooleanRef,
    private val sendMobileCode: (String, () -> Unit) -> Unit,
    private val codeEt: EditText?,
    private val countDown: Ref.IntRef,
    private val codeTv: TextView?
) : (android.view.View) -> Unit {
    override fun invoke(it: android.view.View) {
        val text = phoneEt?.text.toString()
        // A request goes out only when the phone text passes checkPhone and canGetCode is true;
        // otherwise the tap is ignored.
        if (DialogHelper.checkPhone(text) && canGetCode.element) {
            sendMobileCode(text, PhoneLoginSendCodeAction(codeEt, canGetCode, countDown, codeTv))
        }
    }
}
