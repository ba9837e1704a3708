/*
 * Fills the profile header of the "my" page and wires its tool entries to click handlers. initView
 * reads the token and the stored LoginResp from UserInfoManager, then chooses the avatar, name and
 * invite code by login_type. onResume compares the saved token snapshot with the current token.
 * When they differ, it reruns initView and initListeners, so a login or logout made on another
 * screen shows up on return. onLazyLoad places a banner ad into flAd.
 */
package com.ralterix.videogallery.ui.fragment.my

import android.view.View
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentMyBinding
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import user.login.MyFragmentClickHandler

class MyFragment : BaseFragment<MyViewModel, FragmentMyBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_my
    override fun initData() {}
    /**
     * Token snapshot taken in initView and onResume. It is empty until initView first runs.
     */
    var userToken:String = ""
    companion object {
        const val DEFAULT_VALUE = 0

        fun newInstance() = MyFragment()
    }
    override fun initView() {
        userToken = UserInfoManager.getUserToken()
        // With no stored user info, the method returns before touching any view, so the header
        // keeps whatever it showed before, but userToken has already been updated.
        val value: LoginResp = UserInfoManager.getUserInfo() ?: return
        // Only login_type 2 and 3 show an invite code. Every other value, including 0, is drawn as
        // the logged-out state.
        when (value.login_type) {
            2 -> {
                // Only the avatar load is skipped once the fragment is detached. The text fields
                // below are still set.
                if (!isDetached) {
                    Glide.with(requireContext()).load(value.head_img_url)
                        .placeholder(if (isBtFilm() || isNationalFilm() || isLatestFilm()) R.drawable.icon_app_logo else R.drawable.img_default_head)
                        .into(dataBinding.ivHead)
                }
                dataBinding.tvName.text = value.nickname
                dataBinding.tvInviteCode.text = value.invite_code
                dataBinding.tvInviteCode.visibility = View.VISIBLE
            }
            3 -> {
                dataBinding.ivHead.setImageResource(
                    when {
                        isBtFilm() || isNationalFilm() || isLatestFilm() -> R.drawable.icon_app_logo
                        isHappyFilm() -> R.drawable.img_not_login_head
                        else -> R.drawable.img_default_head
                    }
                )
                // When none of these checks holds, the name is the fixed prefix plus the user id,
                // so id 42 gives the prefix followed by "42".
                dataBinding.tvName.text = if (isBtFilm() || isNationalFilm() || isHappyFilm() || isLatestFilm()) value.mobile.trim() else "影视小主${value.id}"
                dataBinding.tvInviteCode.text = value.invite_code
                dataBinding.tvInviteCode.visibility = View.VISIBLE
            }
            else -> {
                dataBinding.ivHead.setImageResource(if (isBtFilm()) R.drawable.icon_app_logo else R.drawable.img_not_login_head)
                // The prompt text depends on which check is true. isBtFilm and isNationalFilm
                // share one prompt, isLatestFilm has its own, and every other case gets the last
                // one.
                dataBinding.tvName.text = if (isBtFilm() || isNationalFilm()) "请登录" else if (isLatestFilm()) "登录/注册" else "立即登录"
                // Clearing and hiding the code keeps a previous account's invite code from
                // lingering when onResume reruns initView after a logout.
                dataBinding.tvInviteCode.text = ""
                dataBinding.tvInviteCode.visibility = View.GONE
            }
        }
    }
    override fun onLazyLoad() {
        BaseFragment.showBannerAd(this,dataBinding.flAd)
    }


    override fun onResume() {
        super.onResume()
        if (isNationalFilm()) {
            // The dark status-bar font is reapplied on every resume, but only when
            // isNationalFilm() is true.
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
            // 只有在 Token 发生变化时才刷新
            if (UserInfoManager.getUserToken() != userToken) {
                initView()
                initListeners()
            }
            // 同步最新的 token 快照
            userToken = UserInfoManager.getUserToken()
    }
    override fun initListeners() {
        // Each entry gets its own MyFragmentClickHandler built from this fragment and a distinct
        // index from 0 to 6.
        dataBinding.llMyLogin.clickDelay(clickAction = MyFragmentClickHandler(this, 0))
        dataBinding.clMyToolMsg.clickDelay(clickAction = MyFragmentClickHandler(this, 1))
        dataBinding.clMyToolFeedback.clickDelay(clickAction = MyFragmentClickHandler(this, 2))
        dataBinding.clMyToolService.clickDelay(clickAction = MyFragmentClickHandler(this, 3))
        dataBinding.clMyToolSupport.clickDelay(clickAction = MyFragmentClickHandler(this, 4))
        dataBinding.clMyToolAbout.clickDelay(clickAction = MyFragmentClickHandler(this, 5))
        dataBinding.clMyToolSetting.clickDelay(clickAction = MyFragmentClickHandler(this, 6))
        
        // 处理特定按钮的点击事件
        if (isNationalFilm() || isLatestFilm()) {
            // 我的收藏按钮点击事件
            val myCollectButton = dataBinding.root.findViewById<View>(R.id.any_my_collect)
            // 播放历史按钮点击事件
            val myHistoryButton = dataBinding.root.findViewById<View>(R.id.any_my_history)
            
            // findViewById returns null when the layout has no view with that id. The ?. calls
            // then skip both the click binding and the visibility change.
            myCollectButton?.clickDelay(clickAction = MyFragmentClickHandler(this, 7))
            myHistoryButton?.clickDelay(clickAction = MyFragmentClickHandler(this, 8))
            myCollectButton?.visibility = View.VISIBLE
            myHistoryButton?.visibility = View.VISIBLE
        }
    }
}
