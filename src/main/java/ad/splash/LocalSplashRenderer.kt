/*
 * Renders a local splash ad: render inflates the layout, loads up to three images and wires every
 * exit (countdown end, shake, image taps, skip) into one SplashDismissAction, which stops the
 * timer and sensor and reports the close. The countdown timer and sensor manager live on the
 * renderer so that this action can cancel and unregister them.
 */
package ad.splash

import android.app.Activity
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.adui.SwitchLambda
import app.ads.AdCloseHandler
import app.ads.AdData2
import app.ads.AdFailure
import com.bumptech.glide.Glide
import com.ralterix.peoplefilm.R
import kotlin.jvm.internal.Ref
import ui.ActionClickListener

class LocalSplashRenderer(
    adContainer: FrameLayout,
    /** 宿主 Activity，用于加载布局与跳转落地页。 */
    internal val activity: Activity
) : AdFailure {
    private val container: ViewGroup = adContainer
    internal var countdownTimer: SplashCountdownTimer? = null
    /**
     * Lazy, so the sensor service is fetched only when shake is enabled or a registered listener
     * must be removed.
     */
    internal val sensorManager by lazy {
        activity.getSystemService(android.content.Context.SENSOR_SERVICE) as SensorManager
    }

    override fun render(ad: AdData2, renderCallback: AdCloseHandler) {
        val localAd = ad as LocalSplashAd
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_local_splash, container, false)
        val dataBean = localAd.adBean
        val imageView1: ImageView? = view.findViewById(R.id.iv1)
        val imageView2: ImageView? = view.findViewById(R.id.iv2)
        val imageView3: ImageView? = view.findViewById(R.id.iv3)
        val skipView = view.findViewById<View>(R.id.tv_skip)
        // This empty holder is created before the dismiss action, so the action can unregister and
        // clear a listener that is registered only afterwards.
        val sensorListenerRef = Ref.ObjectRef<SensorEventListener?>()
        val tickLambda = SwitchLambda.splashTickLogger
        // 倒计时结束、摇一摇与各点击都经此关闭开屏
        val dismissAction = SplashDismissAction(
            renderer = this,
            sensorRef = sensorListenerRef,
            callback = renderCallback,
            ad = localAd,
            bean = dataBean
        )
        // The countdown end goes through ShakeOrTimeoutAction type 0, which dismisses with false,
        // so no landing page opens.
        countdownTimer = SplashCountdownTimer(
            onCompleted = ShakeOrTimeoutAction(0, dismissAction),
            tick = tickLambda
        )
        if (dataBean.isShakeEnabled) {
            // A shake dismisses with true, which opens the landing page when jump_url is set.
            val sensorListener = ShakeListener(
                dataBean.trigger,
                dataBean.angle,
                ShakeOrTimeoutAction(1, dismissAction)
            )
            sensorListenerRef.element = sensorListener
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(1), 3)
        }
        // The first image is only displayed; taps on the second and third images also report a
        // click and dismiss with a jump.
        dataBean.img1_url?.let { loadImage(it, imageView1!!) }
        dataBean.img2_url?.let { loadImage(it, imageView2!!); imageView2.setOnClickListener(SplashClickListener(renderCallback, localAd, dismissAction, 0)) }
        dataBean.img3_url?.let { loadImage(it, imageView3!!); imageView3.setOnClickListener(SplashClickListener(renderCallback, localAd, dismissAction, 1)) }
        skipView!!.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener(ActionClickListener(dismissAction, 3))
        }
        renderCallback.onAdShow(localAd, 0, 0)
        container.addView(view)
        countdownTimer?.start()
    }
    companion object {
        fun loadImage(url: String, imageView: ImageView) {
            val view: View = imageView
            // An empty URL leaves the image unchanged, and a ".gif" suffix, checked
            // case-sensitively, loads through Glide's animated GIF path.
            if (url.isEmpty()) return
            if (url.endsWith(".gif")) {
                Glide.with(view).asGif().load(url).into(imageView)
            } else {
                Glide.with(view).load(url).into(imageView)
            }
        }
    }
}
