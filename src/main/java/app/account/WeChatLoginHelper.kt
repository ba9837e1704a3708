/*
 * Sends a WeChat OAuth authorization request through an SDK client registered with the app id, or
 * shows a toast when WeChat is not installed.
 */
package app.account

import app.common.showToast
import app.teen.gallery.DialogAction
import com.ralterix.videogallery.App
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatLoginHelper {

    private val api: IWXAPI = WXAPIFactory.createWXAPI(
        App.instance, com.ralterix.videogallery.utils.wxAppIdKoin, true
    )
    init {
        api.registerApp(com.ralterix.videogallery.utils.wxAppIdKoin)
    }
    fun sendAuthRequest(type: String) {
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // WeChat returns state unchanged in the auth response, so the caller's type identifies
            // which request it answers.
            req.state = type
            api.sendReq(req)
        } else {
            showToast("您尚未安装微信")
        }
    }
    companion object {
        val apiLazy = lazy(DialogAction.actionFifteen)
    }
}
