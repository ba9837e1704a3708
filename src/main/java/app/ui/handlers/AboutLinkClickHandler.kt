/*
 * Opens the tapped extra-info entry's link as a web page with no title, and ignores entries that
 * have no link.
 */
package app.ui.handlers

import app.teenage.ActivityLauncher
import com.ralterix.android.extrainfo.ExtraInfoLayout
import com.ralterix.videogallery.ui.activity.AboutActivity

class AboutLinkClickHandler(private val activity: AboutActivity) : (ExtraInfoLayout.ExtraInfo) -> Unit {
    override fun invoke(extraInfo: ExtraInfoLayout.ExtraInfo) {
        extraInfo.link?.let { url ->
            ActivityLauncher.openWebPage(activity, url, null)
        }
    }
}
