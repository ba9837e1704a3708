/*
 * Presents a local SplashBean as an AdData2 with no prebuilt view and nothing to release;
 * LocalSplashRenderer builds its view.
 */
package ad.splash

import android.view.View
import app.ads.AdData2
import com.ralterix.android.ad.repository.model.SplashBean

class LocalSplashAd(
    /** 本地开屏广告配置（图片、跳转等），视图由渲染层拼装。 */
    internal val adBean: SplashBean
) : AdData2 {
    override fun destroy() {}
    override val adView: View? get() = null
    override val requestId: String get() = ""
}
