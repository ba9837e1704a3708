/*
 * Builds the view for a LocalFeedAdHolder. It inflates the local feed layout and wires click and
 * close listeners. On the process-wide lifecycle scope it downloads the top and main images in
 * parallel. Once both finish, it swaps the view into adContainer, binds the images and a
 * FeedTemplate built from the bean's layout resource, and reports onAdShow 350 ms later.
 */
package ad.feed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.AdCloseHandler
import app.ads.AdData2
import app.ads.AdFailure
import app.ads.AdSdk
import listener.ActionClickListener
import listener.SwitchClickListener
import app.log.LogUtil
import app.log.addTemplateTag
import app.support.FeedTemplate
import com.ralterix.peoplefilm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class LocalFeedRenderer(val adContainer: ViewGroup, val activity: Activity) :
    AdFailure {
    /**
     * Lazy, so the process lifecycle owner is looked up only on the first render.
     */
    private val scope by lazy { ProcessLifecycleOwner.get().lifecycleScope }

    override fun render(ad: AdData2, renderCallback: AdCloseHandler) {
        renderLocalFeed(ad as LocalFeedAdHolder, renderCallback)
    }

    /**
     * 渲染本地信息流ad
     */
    fun renderLocalFeed(ad: LocalFeedAdHolder, renderCallback: AdCloseHandler) {
        // Inflated with no parent, so it is not attached until it is added to adContainer after
        // the images load.
        val adView =
            LayoutInflater.from(activity).inflate(R.layout.fragment_local_feed, null)
        val feedAdBean = ad.adBean
        // Each of these views must exist in the layout, or the !! throws before any listener is
        // set.
        val iv1 = adView.findViewById<ImageView>(R.id.iv_1)!!
        val iv2 = adView.findViewById<ImageView>(R.id.iv_2)!!
        val fLayout = adView.findViewById<FrameLayout>(R.id.layout_template)!!
        val close = adView.findViewById<View>(R.id.iv_close)!!
        //跳转按钮
        adView.setOnClickListener(
            SwitchClickListener(
                3,
                renderCallback,
                ad
            )
        )
        //关闭按钮
        close.setOnClickListener(
            ActionClickListener(
                0,
                this,
                renderCallback,
                ad
            )
        )
        // Runs on Main because adContainer and the views are touched after the downloads.
        scope.launch(Dispatchers.Main) {
            //通过协程对2张图片进行异步加载
            val topImage = async(Dispatchers.IO) {
                AdSdk.getAdRepository()
                    .fetchBitmap(activity,feedAdBean.topUrl)
            }

            val urlImage = async(Dispatchers.IO) {
                AdSdk.getAdRepository()
                    .fetchBitmap(activity,feedAdBean.url)
            }
            try {
                LogUtil.debug("CJAdSdk.AdLoad.Feed", "start to download images from FeedAdBean.")
                //等待图片加载结束
                val results = awaitAll(topImage, urlImage)
                LogUtil.debug("CJAdSdk.AdLoad.Feed", "download images from FeedAdBean completed .")
                //确保在广告渲染完成之后才展示
                adContainer.visibility = View.VISIBLE
                //开始加载字符串模板
                adContainer.removeAllViews()
                adView.addTemplateTag()
                adContainer.addView(adView)
                // A URL ending in ".gif" is loaded as animated; a null URL counts as not a GIF.
                // For example, "a/b.gif" gives true and "a/b.png" gives false.
                AdSdk.getAdRepository().loadBitmapInto(
                    results.getOrNull(0),
                    iv1,
                    feedAdBean.topUrl?.endsWith(".gif") ?: false
                )
                AdSdk.getAdRepository().loadBitmapInto(
                    results.getOrNull(1),
                    iv2,
                    feedAdBean.url?.endsWith(".gif") ?: false
                )
                // The template layout comes from the bean, so each local ad can choose its own
                // template.
                val templateRes = feedAdBean.layoutRes
                val template = FeedTemplate()
                val templateView = template.inflateView(
                    LayoutInflater.from(activity),
                    templateRes
                )
                template.bindData(feedAdBean)
                // button_link is optional in the template, hence the safe call. It gets its own
                // SwitchClickListener with type 4, while the whole ad view uses type 3.
                templateView.findViewById<View>(R.id.button_link)
                    ?.setOnClickListener(SwitchClickListener(4, feedAdBean, activity))
                fLayout.addView(templateView)
                //延迟 350ms 后再回调展示
                adContainer.postDelayed(
                    {
                        // Width and height are read inside the delayed runnable, so they describe
                        // the container after the new views were added rather than at the moment
                        // of adding.
                        LogUtil.debug(
                            "CJAdSdk.AdLoad.Feed",
                            "current contain size in feed ad(localFeed)= (${adContainer.width}, ${adContainer.height})"
                        )
                        //当本地信息流广告渲染成功后调用
                        renderCallback.onAdShow(ad, adContainer.width, adContainer.height)
                    },
                    350
                )
            } catch (e: Exception) {
                LogUtil.info("CJAdSdk.AdLoad.Feed", e.stackTraceToString())
            }
        }
    }

}
