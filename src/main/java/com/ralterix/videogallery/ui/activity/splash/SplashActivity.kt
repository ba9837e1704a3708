/*
 * Hooks two callbacks of an ad-driven splash base class: when the splash reports a result it shows
 * the privacy dialog, and when it finishes it starts SplashLoginActivity.
 */
package com.ralterix.videogallery.ui.activity.splash

import android.content.Intent
import app.ads.ActionHandler
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import com.ralterix.videogallery.utils.DialogHelper

class SplashActivity : SplashAdLauncherActivity() {

    override fun onSplashResult(chain: ActionHandler?, isNewUser: Boolean) {
        // Accepting the privacy dialog continues the splash chain. Declining it ends the app.
        DialogHelper.showPrivacyDialog(this, false, isNewUser, {
            chain?.onAccept { }
        }, {
            chain?.killApp()
        })
    }

    override fun onSplashFinished() {
        // This method does not call finish, so leaving or keeping this activity is up to the base
        // class.
        val intent = Intent(this@SplashActivity, SplashLoginActivity::class.java)
        startActivity(intent)
    }
}
