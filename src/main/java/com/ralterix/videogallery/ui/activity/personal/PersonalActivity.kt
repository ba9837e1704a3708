/*
 * Shows and edits the user's profile. initViews copies the cached user info, and initData
 * subscribes to the view model's user info before asking for it. Every value that arrives goes to
 * one PersonalInfoBinder made with index 0. initListeners gives each editable row its own
 * PersonalInfoBinder, told apart by the indexes 1 to 4, and gives the logout row a
 * PersonalOptionClickListener.
 */
package com.ralterix.videogallery.ui.activity.personal

import android.content.Context
import android.content.Intent
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.ActivityPersonalBinding
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.clickDelay
import app.personal.PersonalInfoBinder
import app.personal.PersonalOptionClickListener
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Personal info: avatar, nickname, gender, birthday and region, read from /customer/info and saved
 * through /customer/updateInfo; cancelling the account.
 */
class PersonalActivity : BaseActivity<PersonalViewModel, ActivityPersonalBinding>() {

    /**
     * Null until initViews copies it from UserInfoManager.
     */
    var userInfo: LoginResp? = null

    // The birthday as the server keeps it, e.g. "2000-01-31".
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_personal

    override fun initViews() {
        userInfo = UserInfoManager.getUserInfo()
    }

    override fun initData() {
        val binder = PersonalInfoBinder(this, 0)
        // The observer is tied to this activity's lifecycle, and every value posted is handed to
        // the same index-0 binder made above.
        viewModel.userInfoLiveData.observe(this) { binder(it) }
        viewModel.getUserInfo()
    }

    override fun initListeners() {
        // Each row builds a separate binder instance, and the index is the only thing that differs
        // between them.
        dataBinding.mustBackAny.clickDelay(clickAction = PersonalInfoBinder(this, 1))
        dataBinding.mustSexAny.clickDelay(clickAction = PersonalInfoBinder(this, 2))
        dataBinding.mustBirthdayAny.clickDelay(clickAction = PersonalInfoBinder(this, 3))
        dataBinding.mustAreaAny.clickDelay(clickAction = PersonalInfoBinder(this, 4))
        // This row is looked up by id, not through dataBinding; if the layout has no view with
        // that id, the ?. call attaches no listener.
        findViewById<android.view.View>(R.id.must_logout_any)?.setOnClickListener(PersonalOptionClickListener(this, 0))
    }
}
