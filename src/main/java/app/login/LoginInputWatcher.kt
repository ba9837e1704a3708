/*
 * Restyles the login controls after text edits, doing all its work in afterTextChanged. Variant 0
 * reacts to the edited text as a phone number: a valid number recolours c and, if b already holds
 * text, lights d and recolours e; an invalid number reverts c, d and e to their dimmed look. Other
 * variants react to whether the edited text is empty: non-empty text lights the controls only when
 * g holds a valid phone, and empty text dims them. Each colour depends on which build flag is
 * true, checked in the order of its when.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.databinding.ActivityPhoneLoginBinding
import com.ralterix.videogallery.ui.activity.login.PhoneLoginActivity
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isNationalFilm
import com.ralterix.videogallery.utils.toColor

class LoginInputWatcher(
    private val activity: PhoneLoginActivity,
    private val variant: Int,
) : TextWatcher {

    /**
     * Left empty because TextWatcher requires it and all work happens after the change.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        when (variant) {
            0 -> {
                // A null Editable skips all styling.
                s?.run {
                    if (this@LoginInputWatcher.activity.isValidPhone(s.toString())) {
                        // Lighting d needs both a valid phone and non-empty b, so typing a valid
                        // number first leaves d unchanged until b gets text.
                        if ((this@LoginInputWatcher.activity.getDataBinding() as ActivityPhoneLoginBinding).b.text.toString().isNotEmpty()) {
                            (this@LoginInputWatcher.activity.getDataBinding() as ActivityPhoneLoginBinding).d.setBackgroundResource(
                                R.drawable.bg_btn_light
                            )
                            (this@LoginInputWatcher.activity.getDataBinding() as ActivityPhoneLoginBinding).e.setTextColor(
                                when {
                                    // isBtFilm wins if several flags are true, and National and
                                    // the default both give white.
                                    isBtFilm() -> "#000000".toColor()
                                    isNationalFilm() -> "#FFFFFF".toColor()
                                    else -> "#FFFFFF".toColor()
                                }
                            )
                        }

                        (this@LoginInputWatcher.activity.getDataBinding() as ActivityPhoneLoginBinding).c.setTextColor(
                            when {
                                // Example: with isBtFilm false and isNationalFilm true, c becomes
                                // #0400FF even if isHappyFilm is also true.
                                isBtFilm() -> "#22F4AA".toColor()
                                isNationalFilm() -> "#0400FF".toColor()
                                isHappyFilm() -> "#FF616A".toColor()
                                else -> "#333333".toColor()
                            }
                        )
                    } else {
                        (this@LoginInputWatcher.activity.getDataBinding() as ActivityPhoneLoginBinding).c.setTextColor(
                            when {
                                // Here isHappyFilm is checked before isNationalFilm, the reverse
                                // of the valid branch, so a build with both flags true gets
                                // #FF616A.
                                isBtFilm() -> "#B3FFFFFF".toColor()
                                isHappyFilm() -> "#FF616A".toColor()
                                isNationalFilm() -> "#800400FF".toColor()
                                else -> "#999999".toColor()
                            }
                        )
                        (this@LoginInputWatcher.activity.getDataBinding() as ActivityPhoneLoginBinding).d.setBackgroundResource(
                            R.drawable.bg_btn_dark
                        )
                        (this@LoginInputWatcher.activity.getDataBinding() as ActivityPhoneLoginBinding).e.setTextColor(
                            when {
                                // Dimmed text is white for Bt or Happy builds, #80FFFFFF for
                                // National and grey otherwise.
                                isBtFilm() || isHappyFilm() -> "#FFFFFF".toColor()
                                isNationalFilm() -> "#80FFFFFF".toColor()
                                else -> "#666666".toColor()
                            }
                        )
                    }
                }
            }

            else -> {
                // A null Editable leaves everything as it is.
                s.let {
                    if (it != null) {
                        if (it.isNotEmpty()) {
                            // Non-empty text with an invalid phone in g changes nothing, so the
                            // current button look stays.
                            if (this@LoginInputWatcher.activity.isValidPhone(this@LoginInputWatcher.activity.getLoginBinding().g.text.toString())) {
                                (this@LoginInputWatcher.activity.getDataBinding() as ActivityPhoneLoginBinding).d.setBackgroundResource(
                                    R.drawable.bg_btn_light
                                )
                                (this@LoginInputWatcher.activity.getDataBinding() as ActivityPhoneLoginBinding).e.setTextColor(
                                    when {
                                        isBtFilm() -> "#000000".toColor()
                                        isNationalFilm() -> "#FFFFFF".toColor()
                                        else -> "#FFFFFF".toColor()
                                    }
                                )
                            }
                        } else {
                            // Empty text always dims d, which here is reached through
                            // getLoginBinding rather than the data binding cast.
                            this@LoginInputWatcher.activity.getLoginBinding().d.setBackgroundResource(R.drawable.bg_btn_dark)
                            (this@LoginInputWatcher.activity.getDataBinding() as ActivityPhoneLoginBinding).e.setTextColor(
                                when {
                                    isBtFilm() || isHappyFilm() -> "#FFFFFF".toColor()
                                    isNationalFilm() -> "#80FFFFFF".toColor()
                                    else -> "#666666".toColor()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
