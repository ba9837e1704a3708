/*
 * Shows an interstitial ad described by an InsertBean taken from the intent. It inflates the
 * bean's own layout into a template frame and fills in title, intro, action button, network logo
 * and promoter logo. It then either plays a looping video with skip, feedback and mute buttons, or
 * shows a single close button. The back key is swallowed, so the ad can only be left through those
 * buttons. On finish, the listener and handler stored in the companion are joined through
 * onAdClose.
 */
package com.ralterix.android.ad.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.AdCloseHandler
import app.ads.AdData2
import app.adui.InsertAdClickListener
import app.adui.LoadTopImageCoroutine
import action.BeanAction
import com.allen.library.shape.ShapeButton
import com.bumptech.glide.Glide
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.peoplefilm.R
import ext.bindAction
import ext.bindText
import ext.toColorOrNull
import listener.SwitchClickListener
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView
import kotlinx.coroutines.launch

class LocalInsertAdActivity : FragmentActivity() {

    lateinit var insertBean: InsertBean

    // 公共组件
    lateinit var topImageView: ImageView

    // 视频组件
    private lateinit var videoContainer: ViewGroup
    lateinit var videoView: VideoView
    private lateinit var btnMute: ImageView
    private lateinit var btnFeedback: TextView
    private lateinit var btnSkip: TextView

    // 图片组件
    private lateinit var templateLayout: FrameLayout
    private lateinit var btnClose: ImageView

    override fun finish() {
        super.finish()
        // Passing 0,0 removes the close animation.
        overridePendingTransition(0, 0)
        // The close callback fires only when both companion fields are non-null.
        pendingCloseListener?.let { adCloseListener ->
            pendingCloseHandler?.onAdClose(adCloseListener)
        }
    }


    companion object {
        /**
         * These are static, so one value is shared by every instance of this activity.
         */
        var pendingCloseListener: AdData2? = null
        var pendingCloseHandler: AdCloseHandler? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_insert)

        // Without a bean the activity finishes and returns at once, so the views stay
        // uninitialized. An activity finished inside onCreate skips onResume and onPause, which is
        // why only onDestroy checks isInitialized.
        insertBean = intent.getParcelableExtra<InsertBean>("insertBean")
            ?: run {
                finish()
                return
            }

        // 拦截返回键
        onBackPressedDispatcher.addCallback { }

        // 初始化公共组件
        topImageView = requireViewById(R.id.top_image)

        // 初始化视频组件
        videoContainer = requireViewById(R.id.video_container)
        videoView = requireViewById(R.id.video_view)
        btnMute = requireViewById(R.id.btn_mute)
        btnFeedback = requireViewById(R.id.btn_feedback)
        btnSkip = requireViewById(R.id.btn_skip)

        // 初始化图片组件
        templateLayout = requireViewById(R.id.layout_template)
        btnClose = requireViewById(R.id.icon_close)

        // 加载顶部大图
        lifecycleScope.launch { with(LoadTopImageCoroutine(this@LocalInsertAdActivity)) { loadTopImage() } }

        // 根据内容类型显示不同UI
        val view = LayoutInflater.from(this).inflate(insertBean.layoutRes, null)
        // Each bean layout may lack some of these ids, so every lookup can be null, and the safe
        // calls below skip the missing views.
        val btn = view.findViewById<ShapeButton>(R.id.button_link)
        val logo = view.findViewById<TextView>(R.id.adn_logo)
        val intro = view.findViewById<TextView>(R.id.ad_content)
        val title = view.findViewById<TextView>(R.id.ad_title)
        val platform = view.findViewById<ImageView>(R.id.image_ad_logo)

        title?.bindText(insertBean.title)
        intro?.bindText(insertBean.intro)

        btn?.apply {
            bindText(insertBean.buttonText)
            // The text color changes only if buttonTextColor parses; otherwise the layout's own
            // color stays.
            insertBean.buttonTextColor.toColorOrNull()?.let {
                setTextColor(it)
            }
            bindAction(BeanAction(insertBean, 3))
            // Code 5 and the bean are passed to SwitchClickListener, which handles this button's
            // click.
            setOnClickListener(SwitchClickListener(5, insertBean, this@LocalInsertAdActivity))
        }
        // Maps the platform code to a network drawable; for example, "3" selects ic_adn_gdt. Any
        // other value gives -1, which hides the network logo.
        val platformDrawable = when (insertBean.adPlatform) {
            "1" -> R.drawable.ic_adn_csj
            "3" -> R.drawable.ic_adn_gdt
            "5" -> R.drawable.ic_adn_baidu
            "7" -> R.drawable.ic_adn_ks
            else -> -1
        }
        if (platformDrawable != -1) {
            logo?.visibility = View.VISIBLE
            logo?.setCompoundDrawablesRelativeWithIntrinsicBounds(platformDrawable, 0, 0, 0)
        } else {
            logo?.visibility = View.GONE
        }
        // 展示 推广平台 logo
        if (insertBean.logoUrl.isNullOrEmpty()) {
            platform?.visibility = View.GONE
        } else {
            platform?.visibility = View.VISIBLE
            platform?.run {
                Glide.with(this).load(insertBean.logoUrl).into(this)
            }
        }

        // 添加模板视图
        templateLayout.addView(view)

        // Video ads hide the close button and rely on the skip control; image ads hide the whole
        // video container.
        if (insertBean.isVideo) {
            videoContainer.visibility = View.VISIBLE
            btnClose.visibility = View.GONE

            // With a null videoUrl the container is still shown, but nothing plays.
            insertBean.videoUrl?.let {
                videoView.setPlayerFactory(AndroidMediaPlayerFactory.create())
                videoView.setUrl(it)
                // A null controller leaves no built-in player UI, so the three overlay buttons are
                // the only controls.
                videoView.setVideoController(null)
                videoView.setLooping(true)
                videoView.start()
            }

            // 设置视频相关点击监听
            btnSkip.setOnClickListener(InsertAdClickListener(this, 0))
            btnFeedback.setOnClickListener(InsertAdClickListener(this, 1))
            btnMute.setOnClickListener(InsertAdClickListener(this, 2))
        } else {
            videoContainer.visibility = View.GONE
            btnClose.visibility = View.VISIBLE
            btnClose.setOnClickListener(InsertAdClickListener(this, 3))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::insertBean.isInitialized && insertBean.isVideo) videoView.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and resuming below keep the looping video from playing while the activity
        // is in the background.
        if (insertBean.isVideo) videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        if (insertBean.isVideo) videoView.resume()
    }
}
