/*
 * Sets up an about screen that shows the channel from channelKoin and the version from versionKoin
 * and sdkApiVisionKoin, and fills an optional extra-info section through ExtraInfoLoader. Its
 * three buttons are each bound through clickDelay to an AboutClickHandler, with indices 0, 1 and
 * 2. The companion start method opens the screen from any Context.
 */
package com.ralterix.videogallery.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.ralterix.android.extrainfo.ExtraInfoLoader
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityAboutBinding
import com.ralterix.videogallery.utils.appClientKoin
import com.ralterix.videogallery.utils.channelKoin
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.projectIdKoin
import com.ralterix.videogallery.utils.sdkApiVisionKoin
import com.ralterix.videogallery.utils.versionKoin
import app.ui.handlers.AboutClickHandler
import app.ui.handlers.AboutLinkClickHandler

class AboutActivity : BaseActivity<BaseViewModel, ActivityAboutBinding>() {

    companion object {
        fun start(context: Context) {
            Intent(context, AboutActivity::class.java).apply {
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                // context, such as the application context. An Activity context keeps the new
                // screen in the caller's task.
                if (context !is Activity) {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }.also {
                context.startActivity(it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initListeners() {

    }

    /**
     * The version text joins the two values with one space. The cast to ExtraInfoLayout? skips the
     * load when the layout has no extraInfoLayout view, but it throws ClassCastException if that
     * id belongs to another view type. The load runs in lifecycleScope, so it is cancelled when
     * this activity is destroyed.
     */
    override fun initViews() {
        dataBinding.channelView.text = channelKoin
        dataBinding.versionView.text = "$versionKoin $sdkApiVisionKoin"

        (dataBinding.root.findViewById<View>(R.id.extraInfoLayout) as ExtraInfoLayout?)
            ?.let { layout ->
                val loader = ExtraInfoLoader(layout)
                (projectIdKoin to appClientKoin).let { (projectId, appClient) ->
                    AboutLinkClickHandler(this).let { itemClickHandler ->
                        loader.load(lifecycleScope, projectId, appClient, itemClickHandler)
                    }
                }
            }
    }

    override fun initData() {
        // 返回
        dataBinding.mustBackAny.clickDelay(clickAction = AboutClickHandler(this, 0))
        // 用户协议
        dataBinding.mustServiceAny.clickDelay(clickAction = AboutClickHandler(this, 1))
        // 隐私政策
        dataBinding.mustPolicyAny.clickDelay(clickAction = AboutClickHandler(this, 2))
    }
}
