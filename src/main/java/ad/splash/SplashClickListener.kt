/*
 * Handles a tap on a local splash image: it reports onAdClick and then calls close with true, so
 * the dismiss action opens the landing page when jump_url is set.
 */
package ad.splash

import android.view.View
import app.ads.AdCloseHandler

class SplashClickListener(
    /** 本地开屏图片点击：先回调 [AdCloseHandler.onAdClick]，再通过 [close] 关闭开屏并按配置跳转。 */
    private val callback: AdCloseHandler,
    private val ad: LocalSplashAd,
    private val close: (Boolean) -> Unit,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                callback.onAdClick(ad)
                close(true)
            }
            else -> {
                callback.onAdClick(ad)
                close(true)
            }
        }
    }
}
