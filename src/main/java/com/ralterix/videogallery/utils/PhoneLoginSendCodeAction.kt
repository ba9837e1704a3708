/*
 * Completion step after a code request. It makes the code field focusable and focuses it, starts
 * DialogHelper.countdown with the shared counter, label and flag, and then clears canGetCode.
 */
package com.ralterix.videogallery.utils

import android.widget.EditText
import android.widget.TextView
import kotlin.jvm.internal.Ref

internal class PhoneLoginSendCodeAction(
    private val codeEt: EditText?,
    private val canGetCode: Ref.BooleanRef,
    private val countDown: Ref.IntRef,
    private val codeTv: TextView?
) : () -> Unit {
    override fun invoke() {
        codeEt?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        DialogHelper.countdown(countDown, codeTv, canGetCode)
        // While this flag is false, PhoneLoginSendClickAction ignores taps.
        canGetCode.element = false
    }
}
