/*
 * A click listener for the My page whose kind, fixed at construction, chooses the action. Kind 0
 * sends the user to a login flow or the personal page, based on the stored login type and the film
 * flags. Kinds 1 to 7 each open one screen, dialog or rewarded ad. Any other value opens history.
 */
package user.login

import android.view.View
import app.teen.gallery.DialogAction
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.ui.activity.AboutActivity
import com.ralterix.videogallery.ui.activity.FeedbackActivity
import com.ralterix.videogallery.ui.activity.MessageActivity
import com.ralterix.videogallery.ui.activity.collect.CollectActivity
import com.ralterix.videogallery.ui.activity.history.HistoryActivity
import com.ralterix.videogallery.ui.activity.login.ChooseLoginActivity
import com.ralterix.videogallery.ui.activity.login.PhoneLoginActivity
import com.ralterix.videogallery.ui.activity.personal.PersonalActivity
import com.ralterix.videogallery.ui.activity.setting.SettingActivity
import com.ralterix.videogallery.ui.fragment.my.MyFragment
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import kotlin.jvm.internal.Lambda

/**
 * 我的页面各种点击事件
 */
class MyFragmentClickHandler(private val fragment: MyFragment, private val kind: Int) : Lambda<Unit>(1),
    (View) -> Unit {

    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                val userInfo = UserInfoManager.getUserInfo()
                // userInfo!! throws if no user info is stored. Login type 1 leads into a login
                // flow, and every other type takes the personal-page branch.
                if (userInfo!!.login_type == 1) {
                    // The flags are checked in order, so a build that matches both the national
                    // and latest flags gets phone login.
                    if (isNationalFilm() || isHappyFilm()) {
                        PhoneLoginActivity.start(fragment.requireActivity())
                    } else if (isLatestFilm()) {
                        // This is the same Wx dialog setup as MyFragmentAction kind 1, with a kind
                        // 2 action passed as its last argument.
                        DialogHelper.showWxLoginDialog(fragment.requireActivity(), { DialogAction.showDialog() },
                            MyFragmentAction(fragment, 2))
                    } else {
                        ChooseLoginActivity.start(fragment.requireActivity())
                    }

                } else {
                    // For these flags the click does nothing, because return leaves invoke without
                    // opening a page.
                    if (isBtFilm() || isNationalFilm()) {
                        return
                    } else {
                        PersonalActivity.start(fragment.requireActivity())
                    }
                }
            }
            1 -> {
                MessageActivity.start(fragment.requireActivity())
            }
            2 -> {
                FeedbackActivity.start(fragment.requireActivity())
            }
            3 -> {
                DialogHelper.showServiceDialog(fragment.requireActivity())
            }
            // The kind 0 thank-you action is passed as the second of three callbacks to
            // showRewardAd. The other two are empty.
            4 -> {
                (fragment.requireActivity() as BaseActivity<*, *>).showRewardAd({}, MyFragmentAction(fragment, 0), {})
            }
            5 -> {
                AboutActivity.start(fragment.requireActivity())
            }
            6 -> {
                SettingActivity.start(fragment.requireActivity())
            }
            7 -> {
                CollectActivity.start(fragment.requireActivity())
            }
            else -> {
                // This branch also handles any kind outside 0 to 7, including negative values.
                HistoryActivity.start(fragment.requireActivity())
            }
        }
    }
}
