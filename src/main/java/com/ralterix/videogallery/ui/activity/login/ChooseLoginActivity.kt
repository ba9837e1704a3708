/*
 * Entry screen that offers WeChat or phone login, with both paths gated on accepting the privacy
 * terms. requirePrivacy runs an action at once when the checkbox is ticked. Otherwise it shows the
 * privacy dialog, whose callback ticks the box and then runs the action. The token read in
 * initViews is compared on resume, and the screen finishes when it has changed.
 */
package com.ralterix.videogallery.ui.activity.login

import android.content.Context
import android.content.Intent
import android.view.View
import app.account.WeChatLoginHelper
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.ActivityChooseLoginBinding
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.SpanTextUtils
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.toColor

class ChooseLoginActivity : BaseActivity<LoginViewModel, ActivityChooseLoginBinding>() {

    private var savedToken: String = ""

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, ChooseLoginActivity::class.java))
    }

    /**
     * If the dialog's callback never fires, the action does not run; once it does, the box stays
     * ticked for later taps.
     */
    fun requirePrivacy(action: () -> Unit) {
        if (dataBinding.mustCheckBox.isChecked) {
            action()
        } else {
            DialogHelper.showLoginPrivacyDialog(this) {
                dataBinding.mustCheckBox.isChecked = true
                action()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (savedToken != UserInfoManager.getUserToken()) {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_choose_login

    override fun initListeners() {
    }

    override fun initViews() {
        savedToken = UserInfoManager.getUserToken()
        // The layout's title text is used as a format string with the app name filled in, so it
        // must hold a matching placeholder such as %s.
        dataBinding.titleTv.text =
            String.format(dataBinding.titleTv.text.toString(), resources.getString(R.string.app_name))
        // Color and wording depend on isBtFilm(); the two bracketed titles after the full text
        // name the parts to style.
        SpanTextUtils.setPrivacySpanText(
            dataBinding.mustPrivacyTv,
            if (isBtFilm()) "#22F4AA".toColor() else "#388FF8".toColor(),
            if (isBtFilm())
                "《用户协议》与《隐私政策》"
            else
                "《用户协议》和《隐私政策》",
            "《用户协议》",
            "《隐私政策》"
        )
    }

    override fun initData() {
        dataBinding.mustLoginWxAny.clickDelay {
            requirePrivacy {
                WeChatLoginHelper().sendAuthRequest("choose")
            }
        }
        dataBinding.mustLoginPhoneAny.clickDelay {
            requirePrivacy {
                startActivity(Intent(this@ChooseLoginActivity, PhoneLoginActivity::class.java))
            }
        }

        if (isBtFilm() || isHappyFilm()) {
            // Wired only for these two variants; the ?. call skips it when the layout has no
            // must_back_any view.
            dataBinding.root.findViewById<View>(R.id.must_back_any)?.clickDelay {
                finish()
            }
        }
    }
}
