package ad.splash

import android.view.View
import app.ads.AdData2
import com.bytedance.sdk.openadsdk.CSJSplashAd

class CsjSplashAdWrapper(
    /** 穿山甲开屏原生实例：提供 mediationManager 与 [CSJSplashAd.getSplashView]。 */
    internal val splashAd: CSJSplashAd,
    internal val reqId: String,
    /** 为 `true` 时按 Splash 上报，否则按 ReSplash 上报。 */
    internal val reSplash: Boolean
) : AdData2 {
    /**
     * Without a mediationManager nothing is released.
     */
    override fun destroy() {
        splashAd.mediationManager?.destroy()
    }
    /**
     * Read from the SDK each time; null means SplashAdRenderer attaches nothing.
     */
    override val adView: View? get() = splashAd.splashView
    /**
     * Reports use this reqId for the request id.
     */
    override val requestId: String get() = reqId
}
