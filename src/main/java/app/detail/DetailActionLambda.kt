/*
 * Carries out one detail-screen outcome chosen by mode. Mode 1 opens the movie: a browser search
 * for some channels, otherwise ActivityLauncher with jump_url. Every other mode only shows a
 * toast. Modes 3 and 6 show the same text, as do 5 and any unlisted mode.
 */
package app.detail

import com.ralterix.videogallery.ui.activity.WebViewActivity
import com.ralterix.videogallery.ui.activity.detail.DetailActivity

class DetailActionLambda(private val activity: DetailActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        // Every branch routes to invokeAction, which switches on mode again to pick the work.
        when (mode) {
            0 -> this.invokeAction()
            1 -> this.invokeAction()
            2 -> this.invokeAction()
            3 -> this.invokeAction()
            4 -> this.invokeAction()
            5 -> this.invokeAction()
            6 -> this.invokeAction()
            else -> this.invokeAction()
        }
    }

    private fun invokeAction() {
        when (mode) {
            0 -> activity.showToast("获取收藏状态失败")
            1 -> {
                val channelKoin =
                    com.ralterix.videogallery.utils.channelKoin
                // Channels 004 and 005 search the title in a browser instead of the in-app web view
                if (channelKoin == "004" || channelKoin == "005") {
                    val intent = android.content.Intent("android.intent.action.VIEW")
                    val sb = StringBuilder()
                    val movieDetail = activity.movieDetail
                    sb.append("https://m.baidu.com/s?word=")
                    // A null detail or title encodes an empty string, leaving only the suffix as
                    // the query.
                    sb.append(android.net.Uri.encode(movieDetail?.title ?: ""))
                    sb.append(" 在线观看")
                    intent.data = android.net.Uri.parse(sb.toString())
                    // resolveActivity returns null when no app handles ACTION_VIEW, so the toast
                    // replaces a launch that would fail.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent)
                    } else {
                        activity.showToast("没有浏览器应用")
                    }
                } else {
                    val initialFlag = WebViewActivity.INITIAL_FLAG
                    val movieDetail2 = activity.movieDetail
                    // A null detail passes an empty URL to the launcher.
                    app.teenage.ActivityLauncher.start(
                        activity,
                        movieDetail2?.jump_url ?: "",
                        null,
                    )
                }
            }

            2 -> activity.showToast("取消收藏成功")
            3 -> activity.showToast("取消收藏失败")
            4 -> activity.showToast("收藏成功")
            5 -> activity.showToast("收藏失败")
            6 -> activity.showToast("取消收藏失败")
            else -> activity.showToast("收藏失败")
        }
    }
}
