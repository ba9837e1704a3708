/*
 * Text watcher that changes the login button's look after each edit. Emptied text gives a dark
 * background and a grey label. Non-empty text gives a light background and a white label, but only
 * when the phone field passes DialogHelper.checkPhone.
 */
package com.ralterix.videogallery.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.ralterix.peoplefilm.R

class PhoneLoginButtonWatcher(
    private val phoneEt: EditText?,
    private val loginAny: android.view.View?,
    private val loginTv: TextView?
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        val text = s ?: return
        if (text.isNotEmpty()) {
            // The check reads the phone field, not the edited text. If the check fails, the button
            // keeps its previous look.
            val value = phoneEt?.text.toString()
            if (DialogHelper.checkPhone(value)) {
                loginAny?.setBackgroundResource(R.drawable.bg_btn_light)
                loginTv?.setTextColor("#FFFFFF".toColor())
            }
        } else {
            loginAny?.setBackgroundResource(R.drawable.bg_btn_dark)
            loginTv?.setTextColor("#666666".toColor())
        }
    }
}
