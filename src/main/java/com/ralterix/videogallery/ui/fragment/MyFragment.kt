/*
 * Shows the profile tab: a login entry, shortcuts to the message, feedback, service, support,
 * about and settings screens, a header with avatar, nickname and invite code, and a feed ad slot.
 * The header is drawn from UserInfoManager by refreshUserInfo. onResume redraws it only when the
 * stored token differs from the one last seen. The login dialog is handed refreshUserInfo so it
 * can redraw the header itself.
 */
package com.ralterix.videogallery.ui.fragment

import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.jallenia.startover_lib.redpacket.clickDelay
import com.ralterix.videogallery.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.FragmentMyBinding
import com.ralterix.videogallery.utils.UserInfoManager

class MyFragment : BaseFragment<BaseViewModel, FragmentMyBinding>() {
    /**
     * Token seen at the last header redraw; onResume and refreshUserInfo both update it so an
     * unchanged login state causes no redraw.
     */
    private var lastUserToken = ""
    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    override fun initObserver() {
    }

    override fun initClickListeners() {
        dataBinding.apply {
            //点击登录
            llMyLogin.clickDelay {
                // A method reference is passed, so the dialog redraws this fragment's header
                // rather than needing its own copy of the user data.
                LoginDialogFragment(::refreshUserInfo).show(childFragmentManager, "LoginDialogFragment")
            }
            //查看消息
            clMyToolMsg.clickDelay {
                start<MyMsgActivity>()
            }
            //意见反馈
            clMyToolFeedback.clickDelay {
                start<MyFeedbackActivity>()
            }
            //客户服务
            clMyToolService.clickDelay {
                start<MyServiceActivity>()
            }
            //技术支持
            clMyToolSupport.clickDelay {
                start<MySupportActivity>()
            }
            //关于我们
            clMyToolAbout.clickDelay {
                start<MyAboutActivity>()
            }
            //系统设置
            clMyToolSetting.clickDelay {
                start<MySettingActivity>()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A changed token means a login or logout happened elsewhere, so the header is redrawn and
        // the click listeners are bound again.
        if(UserInfoManager.userToken != lastUserToken){
            refreshUserInfo()
            initClickListeners()
        }
        // Recorded even when nothing changed, keeping the next comparison against the current
        // token.
        lastUserToken = UserInfoManager.userToken
    }

    override fun refreshUserInfo() {
        lastUserToken = UserInfoManager.userToken
        // With no user info nothing is touched, so the header keeps whatever it last showed.
        UserInfoManager.userInfo?.let { userInfo ->
            when(userInfo.login_type){
                //头像和昵称取自用户信息
                2 -> {
                    // Only the image load is guarded; the text and visibility below are set even
                    // when detached.
                    if (!isDetached) {
                        Glide.with(requireContext()).load(userInfo.head_img_url)
                            .error(R.drawable.img_default_head).into(dataBinding.ivHead)
                    }
                    dataBinding.tvNickname.text = userInfo.nickname
                    dataBinding.tvInviteCode.text=userInfo.invite_code
                    dataBinding.tvInviteCode.visibility= View.VISIBLE
                    dataBinding.inviteCodeGroup.visibility = View.VISIBLE
                }
                //默认头像，昵称由用户id生成
                3 -> {
                    dataBinding.ivHead.setImageResource(R.drawable.img_default_head)
                    // The nickname is a fixed prefix plus the user id.
                    dataBinding.tvNickname.text = "影视小主${userInfo.id}"
                    dataBinding.tvInviteCode.text=userInfo.invite_code
                    dataBinding.tvInviteCode.visibility= View.VISIBLE
                    dataBinding.inviteCodeGroup.visibility = View.VISIBLE
                }
                //未登录
                else -> {
                    // Every other login_type is shown as logged out, with the invite code cleared
                    // and its views hidden.
                    dataBinding.ivHead.setImageResource(R.drawable.img_not_login_head)
                    dataBinding.tvNickname.text = "立即登录"
                    dataBinding.tvInviteCode.text=""
                    dataBinding.tvInviteCode.visibility= View.GONE
                    dataBinding.inviteCodeGroup.visibility = View.GONE
                }
            }
        }
    }

    override fun loadFeedAd() {
        val cs: FrameLayout = dataBinding.flAd
        // The ad is started only when the host is a BaseActivity; otherwise flAd stays empty.
        if (requireActivity() is BaseActivity<*, *>) {
            val baseActivity = requireActivity() as BaseActivity<*, *>
            baseActivity.adManager().startFeed(
                baseActivity,
                cs,
                null,
                "",
                true,
                false
            )
        }

    }
}
