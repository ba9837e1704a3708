/*
 * Receives WeChat's results. The API object reads the launching intent in initData and any later
 * intent in onNewIntent, then calls onResp, which chooses between binding, logging in and closing.
 * If the API cannot handle the launching intent, the screen closes at once.
 */
package com.ralterix.videogallery.wxapi

import android.content.Intent
import app.account.FinishActivityLambda
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.databinding.ActivityWxEntryBinding
import com.ralterix.videogallery.utils.wxAppIdKoin
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's callback screen: an auth response with a code binds WeChat when it was sent from the account screens
 * ("personal", "secure") and logs in otherwise; any other response closes the screen.
 */
class WXEntryActivity : BaseActivity<WXViewModel, ActivityWxEntryBinding>(), IWXAPIEventHandler {

    /**
     * Lazy, so it is created on first use in initData. The true argument asks the WeChat SDK to
     * check the app's signature.
     */
    private val api by lazy { WXAPIFactory.createWXAPI(this, wxAppIdKoin, true) }

    override fun getLayoutId(): Int = R.layout.activity_wx_entry

    override fun initViews() {}

    override fun initData() {
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun initListeners() {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent() return the latest intent before that intent is handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Only an OK SendAuth response with a non-empty code passes. A cancel, an error or any
        // other response type leaves auth null.
        val auth = (resp as? SendAuth.Resp)?.takeIf { it.errCode == BaseResp.ErrCode.ERR_OK && !it.code.isNullOrEmpty() }
        when {
            auth == null -> finish()
            // state is the value the sending screen set in its auth request. The two paths pass
            // different FinishActivityLambda indexes.
            auth.state == "personal" || auth.state == "secure" -> viewModel.bindWechat(auth.code, FinishActivityLambda(this, 1))
            else -> viewModel.wechatLogin(auth.code, FinishActivityLambda(this, 0))
        }
    }
}
