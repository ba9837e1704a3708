/*
 * Plays one short drama through the DJX SDK's drama-detail widget and reports the viewing position
 * back when the user leaves. initViews reads a DramaBean from the "DramaBean" extra, builds a
 * detail config with the common unlock-ad mode and the app's listeners, creates the widget at the
 * drama's episode and saved position, and puts its fragment into fl_container. On Back, a
 * DramaChangeEvent carrying the drama id and playDuration is posted to EventBus.
 */
package com.ralterix.videogallery.ui.activity.video

import android.os.Build
import app.video.listener.ShortVideoDramaListener
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.bean.DramaBean
import com.ralterix.videogallery.databinding.ActivityShortVideoBinding
import com.ralterix.videogallery.event.DramaChangeEvent
import com.ralterix.videogallery.utils.djx.DefaultDramaListener
import com.ralterix.videogallery.utils.djx.DJXHolder
import com.ralterix.videogallery.utils.djx.DefaultDramaUnlockListener
import org.greenrobot.eventbus.EventBus

class ShortVideoActivity : BaseActivity<BaseViewModel, ActivityShortVideoBinding>() {

    var drama: DramaBean? = null
    private var djxWidget: IDJXWidget? = null
    /**
     * Starts from the bean's currentDuration and is the value onBackPressed reports;
     * ShortVideoDramaListener is handed this activity.
     */
    var playDuration = 0

    override fun getLayoutId(): Int  = R.layout.activity_short_video

    override fun initViews() {
        // The typed getSerializableExtra exists from API 33; older versions use the untyped form
        // with a safe cast, so a missing or wrong-typed extra gives null.
        drama = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("DramaBean", DramaBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("DramaBean") as? DramaBean
        }
        playDuration = drama?.currentDuration ?: 0
        // If the SDK has not started, nothing is added to the container and the screen stays
        // empty.
        if(DJXSdk.isStartSuccess()){
            val config = DJXDramaDetailConfig.obtain(
                DJXDramaUnlockAdMode.MODE_COMMON,
                20,
                DefaultDramaUnlockListener(DJXHolder.LOCK_SET, null)
            )

            config.hideLikeButton(true)
                .hideMore(true)
                .hideFavorButton(true)
                .listener(DefaultDramaListener(ShortVideoDramaListener(this)))
            // Without a drama, both the id and the episode fall back to 1.
            djxWidget = DJXSdk.factory()
                .createDramaDetail(
                    DJXWidgetDramaDetailParams
                        .obtain(
                            drama?.id ?: 1, // 短剧id
                            drama?.index ?: 1, // 短剧集数，从1开始
                            config
                        )
                        .currentDuration(playDuration)
                )
            djxWidget?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, it.fragment)
                    .commit()
            }
        }

    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun onBackPressed() {
        // With no drama, no event is posted and Back works as usual.
        drama?.apply {
            EventBus.getDefault().post(DramaChangeEvent(id,  currentDuration = playDuration))
        }
        super.onBackPressed()
    }


}
