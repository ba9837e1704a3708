/*
 * Builds the settings screen. initViews reads the teenage-mode state, a stored clean time and size
 * from MMKV, and the login type, then fills labels and shows or hides rows. initData registers the
 * activity with TeenageModeHelper and binds each row to a SettingClickListener picked by an
 * integer code. Which extra rows are shown and bound depends on isNationalFilm and isLatestFilm.
 * onResume reruns both setup methods when the stored token changes, and onDestroy unregisters the
 * listener.
 */
package com.ralterix.videogallery.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.ActivitySettingBinding
import com.ralterix.videogallery.utils.MMKVUtil
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import app.setting.request.SettingClickListener
import app.teenage.TeenageModeHelper
import app.teenage.TeenageModeListener

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>(), TeenageModeListener {

    // 清理缓存的时间
    var cleanTime: Long = 0

    // 清理缓存的大小 单位0.01兆 默认是0
    var cleanSize: Int = 0

    // 未成年人模式
    var teenageModeEnabled = false

    /**
     * Starts empty and is set only in onResume, so the first onResume with a non-empty token
     * compares unequal and runs initViews and initData again.
     */
    var lastUserToken: String = ""

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_setting

    override fun initViews() {
        // Captured on each initViews run; onTeenageModeChanged compares later reports against this
        // value.
        teenageModeEnabled = TeenageModeHelper.isEnabled
        cleanTime = MMKVUtil.get("CLEAN_TIME", 0L) as Long
        cleanSize = MMKVUtil.get("CLEAN_SIZE", 0) as Int
        val interval = 3600 * 1000
        // A new size is drawn only when at least one hour (3600 × 1000 ms) has passed since
        // cleanTime and no size is stored. With the default cleanTime of 0, this check passes on
        // the first run. The range 1..500 gives 0.01M to 5.00M.
        if (System.currentTimeMillis() - cleanTime >= interval && cleanSize == 0) {
            cleanSize = (1..500).random()
            MMKVUtil.save("CLEAN_SIZE", cleanSize)
        }
        // cleanSize counts hundredths of a megabyte, so 0 shows an empty label and 237 shows
        // "2.37M".
        dataBinding.mustCleanTv.text = if (cleanSize == 0) "" else String.format("%.2f", cleanSize * 0.01) + "M"
        // The `!!` requires stored user info; a login_type of 1 hides the exit row here and,
        // further down, the log-off row and its divider line.
        if (UserInfoManager.getUserInfo()!!.login_type == 1) {
            dataBinding.mustExitAny.visibility = View.GONE
        } else {
            dataBinding.mustExitAny.visibility = View.VISIBLE
        }

        if (isNationalFilm() || isLatestFilm()) {
            // findViewById returns null when the layout lacks the id, which is why these views are
            // nullable and use safe calls.
            val logoffLine: View? = dataBinding.root.findViewById(R.id.any_setting_logoff_line)
            val logoff: View? = dataBinding.root.findViewById(R.id.any_setting_logoff)
            if (UserInfoManager.getUserInfo()!!.login_type == 1) {
                logoffLine?.visibility = View.GONE
                logoff?.visibility = View.GONE
            } else {
                logoffLine?.visibility = View.VISIBLE
                logoff?.visibility = View.VISIBLE
            }
        }

        val typeText: TextView? = dataBinding.root.findViewById(R.id.must_teenage_tv)
        typeText?.text = if (teenageModeEnabled) "已开启" else "未开启"

    }

    override fun initData() {
        // Paired with removeListener in onDestroy.
        TeenageModeHelper.addListener(this)

        dataBinding.mustBackAny.clickDelay(clickAction = SettingClickListener(this, 3))
        dataBinding.mustPersonalAny.clickDelay(clickAction = SettingClickListener(this, 4))
        dataBinding.mustSecureAny.clickDelay(clickAction = SettingClickListener(this, 5))
        dataBinding.mustCleanAny.clickDelay(clickAction = SettingClickListener(this, 6))
        dataBinding.mustExitAny.clickDelay(clickAction = SettingClickListener(this, 7))
        val teenageAny: View? = dataBinding.root.findViewById(R.id.must_teenage_any)
        teenageAny?.clickDelay(clickAction = SettingClickListener(this, 8))

        // The latest variant binds only the log-off row, to code 9. The national variant reveals
        // its extra section and binds five rows to codes 10, 11, 0, 1 and 2. Any other variant
        // binds none of these rows.
        if (isLatestFilm()) {
            val logoff: View? = dataBinding.root.findViewById(R.id.any_setting_logoff)
            logoff?.clickDelay(clickAction = SettingClickListener(this, 9))
        } else if (isNationalFilm()) {
            dataBinding.root.findViewById<View>(R.id.any_setting_national)?.visibility = View.VISIBLE
            val policy: View? = dataBinding.root.findViewById(R.id.any_setting_policy)
            val service: View? = dataBinding.root.findViewById(R.id.any_setting_service)
            val contact: View? = dataBinding.root.findViewById(R.id.any_setting_contact)
            val about: View? = dataBinding.root.findViewById(R.id.any_setting_about)
            val logoff: View? = dataBinding.root.findViewById(R.id.any_setting_logoff)
            policy?.clickDelay(clickAction = SettingClickListener(this, 10))
            service?.clickDelay(clickAction = SettingClickListener(this, 11))
            contact?.clickDelay(clickAction = SettingClickListener(this, 0))
            about?.clickDelay(clickAction = SettingClickListener(this, 1))
            logoff?.clickDelay(clickAction = SettingClickListener(this, 2))
        }
    }

    override fun initListeners() {
    }

    override fun onTeenageModeChanged(enabled: Boolean) {
        // Only a state that differs from the one captured in initViews closes the screen, so a
        // repeated report of the same state is ignored.
        if (enabled != teenageModeEnabled) {
            finish()
        }
    }

    override fun onLogoutComplete() {
    }

    override fun onDestroy() {
        super.onDestroy()
        TeenageModeHelper.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // A changed token rebuilds the labels, row visibility and click bindings; the token is
        // then recorded whether or not it changed.
        if (UserInfoManager.getUserToken() != lastUserToken) {
            initViews()
            initData()
        }
        lastUserToken = UserInfoManager.getUserToken()
    }
}
