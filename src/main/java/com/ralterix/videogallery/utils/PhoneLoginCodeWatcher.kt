/*
 * Text watcher that runs the edited text through DialogHelper.checkPhone to style the code label
 * and the login button. A passing value sets the code label to #333333 and can light the button. A
 * failing value sets the label to #999999 and returns the button to its dark background with a
 * #666666 label.
 */
package com.ralterix.videogallery.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.ralterix.peoplefilm.R

class PhoneLoginCodeWatcher(
    private val codeEt: EditText?,
    private val loginAny: android.view.View?,
    private val loginTv: TextView?,
    private val codeTv: TextView?
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: return
        if (DialogHelper.checkPhone(text)) {
            // The button lights only when the code field already holds text; otherwise it keeps
            // its previous look.
            if (codeEt?.text.toString().isNotEmpty()) {
                loginAny?.setBackgroundResource(R.drawable.bg_btn_light)
                loginTv?.setTextColor("#FFFFFF".toColor())
            }
            codeTv?.setTextColor("#333333".toColor())
        } else {
            codeTv?.setTextColor("#999999".toColor())
            loginAny?.setBackgroundResource(R.drawable.bg_btn_dark)
            loginTv?.setTextColor("#666666".toColor())
        }
    }
}
