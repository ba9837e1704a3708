/*
 * Handles a click in one of two ways chosen by kind. Kind 2 opens an ad jump from a reward
 * activity, using its type and link. Any other kind passes the feed renderer's activity, together
 * with an AdFailCallback built from the renderer, close handler and holder, to
 * DefaultUserIdProvider.process.
 */
package listener

import android.view.View
import app.ads.AdCloseHandler
import ad.feed.LocalFeedAdHolder
import ad.feed.LocalFeedRenderer
import callback.AdFailCallback
import com.ralterix.android.ad.activity.LocalRewardActivity
import app.user.DefaultUserIdProvider

/**
 * What first, second and third hold depends on kind. A mismatch throws ClassCastException when the
 * click happens, not at construction.
 */
class ActionClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                val activity = first as LocalRewardActivity
                val type = second as String?
                val link = third as String?
                val typeStr = if (type != null) type else ""
                // A null type or link becomes empty text before the jump, so handleJump is never
                // given null here.
                val linkStr = if (link != null) link else ""
                com.bumptech.glide.AdJump.handleJump(activity, typeStr, linkStr)
            }

            else -> {
                val renderer = first as LocalFeedRenderer
                val cb = second as AdCloseHandler
                val ctx = third as LocalFeedAdHolder
                val inToken = renderer.activity
                val cbOut = AdFailCallback(3, renderer, cb, ctx)
                DefaultUserIdProvider.process(inToken, cbOut)
            }
        }
    }
}
