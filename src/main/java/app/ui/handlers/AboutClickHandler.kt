/*
 * Handles clicks on the About screen by the action fixed at construction: 0 closes the activity, 1
 * opens the service agreement page, and any other value opens the privacy policy page.
 */
package app.ui.handlers

import android.view.View
import app.teenage.ActivityLauncher
import com.ralterix.videogallery.databinding.ActivityAboutBinding
import com.ralterix.videogallery.ui.activity.AboutActivity
import com.ralterix.videogallery.utils.policyUrlKoin
import com.ralterix.videogallery.utils.serviceUrlKoin

class AboutClickHandler(
    private val activity: AboutActivity,
    private val clickAction: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Both page branches cast the activity's data binding to ActivityAboutBinding, so they
        // need that layout to be the one inflated.
        when (clickAction) {
            0 -> activity.finish()
            1 -> {
                // Opens the service agreement, titled with the label's text
                ActivityLauncher.openWebPage(activity, serviceUrlKoin, (activity.dataBinding as ActivityAboutBinding).mustServiceTv.text.toString())
            }
            else -> {
                // Opens the privacy policy, titled with the label's text
                ActivityLauncher.openWebPage(activity, policyUrlKoin, (activity.dataBinding as ActivityAboutBinding).mustPolicyTv.text.toString())
            }
        }
    }
}
