package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.ralterix.peoplefilm.R

/**
 * The content of the splash screens: one full-screen container the splash ad is put in.
 */
class SplashAdView {
    private lateinit var adContainer: FrameLayout

    fun createContentView(activity: Activity): View {
        adContainer = FrameLayout(activity)
        return adContainer
    }

    fun initView() {
        adContainer.setBackgroundResource(R.color.splash_background)
    }

    fun getAdContainer(): FrameLayout = adContainer
}
