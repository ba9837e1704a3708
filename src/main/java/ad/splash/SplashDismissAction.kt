package ad.splash

import android.hardware.SensorEventListener
import app.ads.AdCloseHandler
import com.bumptech.glide.AppUtils
import com.ralterix.android.ad.repository.model.SplashBean
import kotlin.jvm.internal.Ref

/**
 * 取消开屏倒计时 [LocalSplashRenderer.countdownTimer]、注销摇一摇传感器并回调上层关闭页；可选跳转落地页。
 *
 * @param result 为 `true` 时若 [bean] 含跳转链接则跳转落地页；为 `false` 时不跳转。
 */
class SplashDismissAction(
    private val renderer: LocalSplashRenderer,
    private val sensorRef: Ref.ObjectRef<SensorEventListener?>,
    private val callback: AdCloseHandler,
    private val ad: LocalSplashAd,
    private val bean: SplashBean
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // result must be a Boolean; any other value, null included, throws here.
        val confirmedExit = result as Boolean
        // The timer and sensor are stopped before the host is told, so no later tick, finish or
        // shake reaches the closed page.
        renderer.countdownTimer?.cancel()
        renderer.countdownTimer = null
        sensorRef.element?.let {
            renderer.sensorManager.unregisterListener(it)
        }
        // With both references cleared, a second call skips cancel and unregister, but onAdClose
        // still runs each time.
        sensorRef.element = null
        callback.onAdClose(ad)
        if (confirmedExit) {
            val jumpUrl = bean.jump_url
            // A landing-page jump needs a non-empty jump_url; a null jump_type is passed as an
            // empty string.
            if (!jumpUrl.isNullOrEmpty()) {
                AppUtils.handleJump(
                    renderer.activity,
                    bean.jump_type ?: "",
                    bean.jump_url ?: ""
                )
            }
        }
    }
}
