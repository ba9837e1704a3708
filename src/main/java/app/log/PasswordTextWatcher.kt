/*
 * Reacts to text edits on four screens chosen by type: a characters-left count from 50 (type 0),
 * the four-digit unlock screen (type 1), the password screen that sets, confirms, enables or
 * disables the mode (type 2), and the feedback form (any other type). target must be the view or
 * activity that matches the branch, because each branch casts it. The password branches redraw
 * four slots from the current length and act only once exactly four characters are present.
 */
package app.log

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.TextView
import app.teenage.TeenageModeHelper
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.teenage.TeenageLockScreenActivity
import com.ralterix.videogallery.teenage.TeenagePasswordActivity
import com.ralterix.videogallery.ui.activity.FeedbackActivity
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import com.ralterix.videogallery.utils.toColor

class PasswordTextWatcher : TextWatcher {
    private val target: KeyEvent.Callback
    /**
     * Selects the branch in afterTextChanged; any value other than 0, 1 and 2 falls through to the
     * feedback branch.
     */
    private val type: Int

    constructor(target: KeyEvent.Callback, type: Int) {
        this.target = target
        this.type = type
    }

    /**
     * Only afterTextChanged reacts; this callback and beforeTextChanged are left empty.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (type) {
            // target must be a TextView. For example, 12 characters show 38, and text longer than
            // 50 characters gives a negative count.
            0 -> s?.apply {
                (target as TextView).text = (50 - length).toString()
            }
            // Unlocks the lock screen when TeenageModeHelper.checkPassword accepts the
            // four-character entry.
            1 -> s?.apply {
                val pw = toString()
                val len = pw.length
                val activity = target as TeenageLockScreenActivity

                // The first is...Film check that returns true picks the accent colour, tested in
                // this order, with #3991F8 as the default.
                val accent = when {
                    isBtFilm() -> "#22F4AA".toColor()
                    isHappyFilm() -> "#2B4A8C".toColor()
                    isNationalFilm() -> "#000000".toColor()
                    isLatestFilm() -> "#FFB600".toColor()
                    else -> "#3991F8".toColor()
                }
                val grey = "#D8D8D8".toColor()

                // All four slots are first cleared to empty text and grey lines, so the when below
                // only adds asterisks and a single accent line for the current length.
                activity.dataBinding.apply {
                    mustInput1Tv.text = ""
                    mustInput2Tv.text = ""
                    mustInput3Tv.text = ""
                    mustInput4Tv.text = ""

                    mustInput1Any.setBackgroundColor(grey)
                    mustInput2Any.setBackgroundColor(grey)
                    mustInput3Any.setBackgroundColor(grey)
                    mustInput4Any.setBackgroundColor(grey)

                    // The accent line marks the next slot to fill, so 2 digits highlight mustInput3Any. At
                    // 4 no line is highlighted; 0 or more than 4 highlights mustInput1Any with no
                    // asterisks.
                    when (len) {
                        1 -> { mustInput1Tv.text = "*"; mustInput2Any.setBackgroundColor(accent) }
                        2 -> { mustInput1Tv.text = "*"; mustInput2Tv.text = "*"; mustInput3Any.setBackgroundColor(accent) }
                        3 -> { mustInput1Tv.text = "*"; mustInput2Tv.text = "*"; mustInput3Tv.text = "*"; mustInput4Any.setBackgroundColor(accent) }
                        4 -> { mustInput1Tv.text = "*"; mustInput2Tv.text = "*"; mustInput3Tv.text = "*"; mustInput4Tv.text = "*" }
                        else -> mustInput1Any.setBackgroundColor(accent)
                    }

                    // Only exactly four characters trigger the check; longer input draws as empty
                    // slots and does nothing.
                    if (len == 4) {
                        if (TeenageModeHelper.checkPassword(pw)) {
                            // On a match, usedTime goes back to 0, the manager is marked unlocked
                            // and not locked, and the lock screen closes.
                            val manager = TeenageModeHelper.manager
                            manager.usedTime = 0L
                            manager.isUnlocked = true
                            manager.isLocked = false
                            activity.finish()
                        } else {
                            activity.showToast("密码错误，请重新输入")
                            // Clearing the field means the next digits start from an empty entry;
                            // if this watcher is attached to mustInputEt, the call re-enters here
                            // with length 0 and resets the slots.
                            mustInputEt.setText(null)
                        }
                    }
                }
            }
            // Drives TeenagePasswordActivity, whose own type chooses between setting a new
            // password and enabling (0), enabling with the stored password (1), or disabling (any
            // other value).
            2 -> s?.apply {
                val pw = toString()
                val len = pw.length
                val activity = target as TeenagePasswordActivity

                val accent = when {
                    isBtFilm() -> "#22F4AA".toColor()
                    isHappyFilm() -> "#2B4A8C".toColor()
                    isNationalFilm() -> "#000000".toColor()
                    isLatestFilm() -> "#FFB600".toColor()
                    else -> "#3991F8".toColor()
                }
                val grey = "#D8D8D8".toColor()

                activity.dataBinding.apply {
                    mustInput1Tv.text = ""
                    mustInput2Tv.text = ""
                    mustInput3Tv.text = ""
                    mustInput4Tv.text = ""

                    mustInput1Any.setBackgroundColor(grey)
                    mustInput2Any.setBackgroundColor(grey)
                    mustInput3Any.setBackgroundColor(grey)
                    mustInput4Any.setBackgroundColor(grey)

                    // Slots are drawn as in type 1, so a length of 3 shows three asterisks and
                    // highlights mustInput4Any.
                    when (len) {
                        1 -> { mustInput1Tv.text = "*"; mustInput2Any.setBackgroundColor(accent) }
                        2 -> { mustInput1Tv.text = "*"; mustInput2Tv.text = "*"; mustInput3Any.setBackgroundColor(accent) }
                        3 -> { mustInput1Tv.text = "*"; mustInput2Tv.text = "*"; mustInput3Tv.text = "*"; mustInput4Any.setBackgroundColor(accent) }
                        4 -> { mustInput1Tv.text = "*"; mustInput2Tv.text = "*"; mustInput3Tv.text = "*"; mustInput4Tv.text = "*" }
                        else -> mustInput1Any.setBackgroundColor(accent)
                    }

                    if (len == 4) {
                        when (activity.type) {

                            0 -> {
                                // An empty firstPassword marks this as the first entry; the entry
                                // is kept, the screen switches to the confirm prompt and the field
                                // is cleared for the second entry.
                                if (activity.firstPassword.isEmpty()) {

                                    activity.firstPassword = pw
                                    hintText.text = "请再次输入密码"
                                    titleText.text = "确认密码"
                                    mustInputEt.setText(null)
                                } else if (pw == activity.firstPassword) {

                                    val manager = TeenageModeHelper.manager
                                    if (pw.isNotEmpty()) {
                                        manager.password = pw
                                        manager.save()
                                    }
                                    TeenageModeHelper.activate()
                                    activity.showToast("青少年模式已开启")
                                    activity.finish()
                                } else {

                                    // On a mismatch firstPassword is cleared, so the next four
                                    // digits count as a new first entry, and the set-password
                                    // prompt comes back.
                                    activity.firstPassword = ""
                                    hintText.text = "请设置4位密码"
                                    titleText.text = "设置密码"
                                    mustInputEt.setText(null)
                                    activity.showToast("两次输入不一致")
                                }
                            }

                            // Enables the mode with the password already stored, without saving a
                            // new one.
                            1 -> {
                                if (TeenageModeHelper.checkPassword(pw)) {
                                    TeenageModeHelper.activate()
                                    activity.showToast("青少年模式已开启")
                                    activity.finish()
                                } else {
                                    activity.showToast("密码错误，请重新输入")
                                    mustInputEt.setText(null)
                                }
                            }

                            else -> {
                                // Runs only when the password checks out. If the mode is already
                                // off, nothing changes or is saved, but the activity still shows
                                // the closed toast and finishes.
                                if (TeenageModeHelper.checkPassword(pw)) {
                                    val manager = TeenageModeHelper.manager
                                    if (manager.isEnabled) {
                                        manager.isEnabled = false
                                        manager.usedTime = 0L
                                        manager.save()
                                        manager.stopTimer()
                                        manager.isUnlocked = false
                                        manager.isLocked = false
                                        manager.isOverLimit = false
                                        manager.isOutOfTime = false
                                        // Listeners run only after all the flags are cleared, so
                                        // they receive false and see the final state if they read
                                        // the manager.
                                        for (listener in manager.listeners) {
                                            listener.onTeenageModeChanged(manager.isEnabled)
                                        }
                                    }
                                    activity.showToast("青少年模式已关闭")
                                    activity.finish()
                                } else {
                                    activity.showToast("密码错误，请重新输入")
                                    mustInputEt.setText(null)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // The count shows characters used against a limit: 120 when isLatestFilm is true,
                // otherwise 500. For example, 30 characters show 30/120 or 30/500, and a null s
                // counts as 0.
                val activity = target as FeedbackActivity
                val feedbackBinding = activity.dataBinding
                feedbackBinding.mustContentTv.text = (if (isLatestFilm()) {
                    "${s?.length ?: 0}/120"
                } else {
                    "${s?.length ?: 0}/500"
                })

                if (s != null) {
                    // The submit button changes only when none of isBtFilm, isNationalFilm and
                    // isHappyFilm is true; otherwise it is left as it was.
                    if (!isBtFilm()
                        && !isNationalFilm()
                        && !isHappyFilm()) {
                        // Any text switches the button to bg_btn_light with a white label, and
                        // empty text switches it back to bg_btn_dark with a grey label.
                        if (s.isNotEmpty()) {
                            feedbackBinding.mustOkAny.setBackgroundResource(R.drawable.bg_btn_light)
                            feedbackBinding.mustOkTv.setTextColor("#FFFFFF".toColor())
                        } else {
                            feedbackBinding.mustOkAny.setBackgroundResource(R.drawable.bg_btn_dark)
                            feedbackBinding.mustOkTv.setTextColor("#666666".toColor())
                        }
                    }
                }
            }
        }
    }
}
