package app.ads

import android.animation.Animator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** The cold and hot splash screens' content: a full-screen container the splash ad is put in. */
class SplashAdView {
    private var adContainer: FrameLayout? = null
    var animator: Animator? = null

    fun createContentView(activity: Activity): View {
        val root = FrameLayout(activity)
        adContainer = FrameLayout(activity).also {
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return root
    }

    fun initView() {
        adContainer?.removeAllViews()
    }

    fun getAdContainer(): ViewGroup = adContainer!!
}
