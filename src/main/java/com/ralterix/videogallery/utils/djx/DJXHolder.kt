/*
 * Sets up and drives the short-drama SDK from one singleton. init builds a debug, new-user config
 * with a fixed privacy controller and passes it with sdkSettingsConfig to DJXSdk.init, and start
 * launches the SDK and reports only its success flag. The two load methods build a drama detail
 * config with the shared unlock settings, wrap the caller's listeners in the logging Default
 * listeners, and return a widget from the SDK factory.
 */
package com.ralterix.videogallery.utils.djx

import android.app.Application
import android.util.Log
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.ralterix.videogallery.utils.sdkSettingsConfig

object DJXHolder {
    private const val TAG = "DJXHolder"

    /**
     * Both widgets share these values: LOCK_SET becomes the unlock count that
     * DefaultDramaUnlockListener confirms each time, and FREE_SET goes into every detail config
     * beside it.
     */
    const val LOCK_SET = 1
    const val FREE_SET = 20

    private fun doInitTask(application: Application) {

        /**
         * sdk初始化配置
         */
        val sdkConfig = DJXSdkConfig.Builder()
            .debug(true)
            .newUser(true)
            .build()

        // Tells the SDK that only the ICP number is shown and that teenager mode is off; both
        // answers are constant.
        sdkConfig.privacyController = object : IDJXPrivacyController() {
            override fun isOnlyICPNumber(): Boolean {
                return true
            }

            override fun isTeenagerMode(): Boolean {
                return false
            }
        }
        DJXSdk.init(
            application,
            sdkSettingsConfig,
            sdkConfig
        )
    }

    fun init(application: Application) {
        doInitTask(application)
    }

    fun loadDramaDraw(
        dramaListener: IDJXDramaListener?,
        drawListener: IDJXDrawListener?,
        adListener: IDJXAdListener?,
    ): IDJXWidget {
        /** 剧集设置*/
        val params = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, FREE_SET,
            DefaultDramaUnlockListener(LOCK_SET, null)
        ).listener(
            DefaultDramaListener (dramaListener))
            .adListener(adListener)

        val draw = DJXSdk.factory().createDraw(DJXWidgetDrawParams
            .obtain() // 视频开始位置
            .adOffset(0) // 视频内容样式
            .drawContentType(1)
            // 渠道
            .drawChannelType(1)
            // 隐藏关闭按钮
            .hideClose(true, null)
            // 隐藏频道名称
            .hideChannelName(true)
            // 设置点击短剧封面进入详情页的配置
            .detailConfig(params)
            // Feed流点击监听
            .listener(DefaultDrawListener(drawListener))
            // Feed流内广告监听
            .adListener(DefaultAdListener(adListener)))

        return draw
    }

    fun loadDramaHome(
        listener: IDJXDramaHomeListener?
    ): IDJXWidget {
        val dramaDetailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, FREE_SET,
            DefaultDramaUnlockListener(LOCK_SET, null))

        val params = DJXWidgetDramaHomeParams.obtain(dramaDetailConfig)
            .showBackBtn(false)
            .listener(DefaultDramaHomeListener(listener))

        return DJXSdk.factory().createDramaHome(params)
    }

    fun start(
        cb: ((Boolean) -> Unit)?
    ) {
        // message and error are only logged; cb, if given, gets just the success flag.
        DJXSdk.start { success, message, error ->
            Log.d(TAG, "doInitTask: $success, $message, $error")

            cb?.invoke(success)
        }
    }
}
