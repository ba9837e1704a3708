/*
 * Renders a locally served video reward ad by starting LocalRewardActivity with the ad's video,
 * image and jump data as intent extras. If the network is unavailable, it shows a toast and fails
 * the listener with -99 instead. Otherwise it stores the listener in AdManager2.pendingCallback
 * before starting the activity.
 */
package reward

import android.app.Activity
import android.content.Intent
import app.ads.AdData2
import app.ads.AdEventListener
import app.ads.AdFailure
import app.ads.AdLoader2
import app.ads.AdCloseHandler
import app.log.NetworkStateCallback
import com.ralterix.android.ad.activity.LocalRewardActivity

class LocalRewardRenderer(private val activity: Activity) : AdFailure {
    override fun render(ad: AdData2, renderCallback: AdCloseHandler) {
        // Both casts throw ClassCastException unless the ad is a VideoRewardAd and the handler is
        // an AdEventListener.
        val videoRewardAd = ad as VideoRewardAd
        val callback = renderCallback as AdEventListener
        if (!NetworkStateCallback.isAvailable()) {
            AdLoader2.showToast(activity, "当前网络状态不佳")
            callback.onFail(-99)
            return
        }
        // This is a single shared slot, so a later render overwrites the listener stored by an
        // earlier one.
        AdManager2.pendingCallback = callback

        Intent(activity, LocalRewardActivity::class.java).run {
            putExtra("loop_player", true)
            putExtra("is_mute", false)
            putExtra("countdown_time", 10)
            putExtra("videoUrl", videoRewardAd.adBean.videoUrl)
            putExtra("jumpType", videoRewardAd.adBean.jumpType)
            putExtra("jumpUrl", videoRewardAd.adBean.jumpUrl)
            putExtra("imageUrl", videoRewardAd.adBean.imgUrl)
            activity.startActivity(this)
        }
    }
}
