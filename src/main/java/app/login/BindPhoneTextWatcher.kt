/*
 * Recolors the submit button and the send-code text after each edit. Mode 0 treats the edited text
 * as the phone number and reads the code field. Other modes treat the edited text as the code and
 * read the phone field through getPhoneInputs. The submit button only switches to bg_btn_light and
 * its bright text when the phone is valid and the code is non-empty. When isHappyFilm() is true,
 * its background is never changed.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.ui.activity.login.BindPhoneActivity
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.toColor

class BindPhoneTextWatcher(
    private val activity: BindPhoneActivity,
    private val mode: Int,
) :
    TextWatcher {
    /**
     * Only afterTextChanged reacts, so these two callbacks are left empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                // A null Editable causes no change at all.
                s?.let {
                    if (
                        BindPhoneActivity.isPhoneValid(activity, s.toString())
                    ) {
                        // When the phone is valid but the code is empty, the submit button keeps
                        // whatever look it had before.
                        if (
                            activity.getDataBinding().codeEdit.text.toString().isNotEmpty()
                        ) {
                            if (!isHappyFilm()) {
                                activity.getDataBinding().submitButton.setBackgroundResource(R.drawable.bg_btn_light)

                            }
                            // The submit text is black when isBtFilm() is true and white
                            // otherwise, matching the light background.
                            activity.getDataBinding().submitText.setTextColor(
                                if (isBtFilm()) "#000000".toColor()
                                else "#FFFFFF".toColor()
                            )
                        }
                        // The send-code text is highlighted whenever the phone is valid, whether
                        // or not a code has been entered.
                        activity.getDataBinding().sendCodeText.setTextColor(
                            if (isBtFilm()) "#22F4AA".toColor()
                            else if (isHappyFilm()) "#FF616A".toColor()
                            else "#333333".toColor()
                        )
                    } else {
                        // An invalid phone dims the send-code text and darkens the submit button,
                        // even if a code is present.
                        activity.getDataBinding().sendCodeText.setTextColor(
                            if (isBtFilm()) "#B3FFFFFF".toColor()
                            else if (isHappyFilm()) "#FF616A".toColor()
                            else "#999999".toColor()
                        )
                        if (!isHappyFilm()) {
                            activity.getDataBinding().submitButton.setBackgroundResource(R.drawable.bg_btn_dark)
                        }
                        activity.getDataBinding().submitText.setTextColor(
                            if (isBtFilm() || isHappyFilm()) "#FFFFFF".toColor()
                            else "#666666".toColor()
                        )
                    }
                }
            }

            else -> {
                // Here s is the code field's text, so the phone's validity has to be read from the
                // other field.
                s?.let {
                    if (it.isNotEmpty()) {
                        // If the code is non-empty but the phone is invalid, nothing is recolored.
                        if (BindPhoneActivity.isPhoneValid(
                                activity,
                                BindPhoneActivity.getPhoneInputs(activity).phoneEdit.text.toString()
                            )
                        ) {
                            if (!isHappyFilm()) {
                                activity.getDataBinding().submitButton.setBackgroundResource(R.drawable.bg_btn_light)
                            }
                            activity.getDataBinding().submitText.setTextColor(
                                if (isBtFilm()) "#000000".toColor()
                                else "#FFFFFF".toColor()
                            )
                        }
                    } else {
                        // Clearing the code always darkens the button (except its background when
                        // isHappyFilm() is true), whatever the phone field holds.
                        if (!isHappyFilm()) {
                            BindPhoneActivity.getPhoneInputs(activity).submitButton.setBackgroundResource(R.drawable.bg_btn_dark)
                        }
                        activity.getDataBinding().submitText.setTextColor(if (isBtFilm() || isHappyFilm()) "#FFFFFF".toColor() else "#666666".toColor())
                    }
                }
            }
        }
    }

}
