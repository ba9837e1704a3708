/*
 * Shows the account-security screen: updateBindingStatus reads the stored user info and fills in
 * the invite code and the bound or unbound labels for WeChat and phone, with colours chosen by
 * isBtFilm. initViews and onResume share lastUserToken, so the labels are rebuilt only when the
 * stored token differs from the one last seen. initData attaches a SecureClickListener to each
 * row.
 */
package com.ralterix.videogallery.ui.activity.secure

import android.content.Context
import android.content.Intent
import android.view.View
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.ActivitySecureBinding
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.toColor
import app.secure.SecureClickListener

class SecureActivity : BaseActivity<SecureViewModel, ActivitySecureBinding>() {

    var userInfo: LoginResp? = null
    var lastUserToken: String = ""

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SecureActivity::class.java))
        }
    }

    /**
     * 根据用户信息更新绑定状态UI
     */
    fun updateBindingStatus() {
        userInfo = UserInfoManager.getUserInfo()
        dataBinding.mustInviteTv.text = userInfo?.invite_code

        // A null userInfo or a null flag counts as unbound, because only a value of true matches.
        if (userInfo?.is_bind_wechat == true) {
            dataBinding.mustWxTv.text = "已绑定"
            dataBinding.mustWxTv.setTextColor(if (isBtFilm()) "#FFFFFF".toColor() else "#333333".toColor())
        } else {
            dataBinding.mustWxTv.text = "未绑定"
            dataBinding.mustWxTv.setTextColor(if (isBtFilm()) "#B3FFFFFF".toColor() else "#999999".toColor())
        }

        // orEmpty turns a missing user or a missing mobile into "", so both cases show as unbound.
        if (userInfo?.mobile.orEmpty().isNotEmpty()) {
            dataBinding.mustPhoneTv.text = "已绑定"
            dataBinding.mustPhoneTv.setTextColor(if (isBtFilm()) "#FFFFFF".toColor() else "#333333".toColor())
        } else {
            dataBinding.mustPhoneTv.text = "未绑定"
            dataBinding.mustPhoneTv.setTextColor(if (isBtFilm()) "#B3FFFFFF".toColor() else "#999999".toColor())
        }
    }

    override fun onResume() {
        super.onResume()

        // 只有当UserToken有变化时才刷新
        if (lastUserToken != UserInfoManager.getUserToken()) {
            updateBindingStatus()
            lastUserToken = UserInfoManager.getUserToken()
        }
    }


    override fun getLayoutId() = R.layout.activity_secure

    override fun initViews() {
        // The token is recorded before the first refresh, so a later onResume with the same token
        // does not rebuild the labels a second time.
        lastUserToken = UserInfoManager.getUserToken()
        updateBindingStatus()
        // The `!!` requires stored user info and throws if there is none; a login_type of 1 hides
        // the logout row.
        if (UserInfoManager.getUserInfo()!!.login_type == 1) {
            dataBinding.mustLogoutAny.visibility = View.GONE
        } else {
            dataBinding.mustLogoutAny.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // Only the integer passed to SecureClickListener tells the rows apart: 0 is the back row,
        // 1 the WeChat row, 2 the phone row and 3 the logout row.
        dataBinding.mustBackAny.clickDelay(clickAction = SecureClickListener(this, 0))
        dataBinding.mustWxAny.clickDelay(clickAction = SecureClickListener(this, 1))

        dataBinding.mustPhoneAny.clickDelay(clickAction = SecureClickListener(this, 2))
        dataBinding.mustLogoutAny.clickDelay(clickAction = SecureClickListener(this, 3))

    }

    override fun initListeners() {
    }
}
