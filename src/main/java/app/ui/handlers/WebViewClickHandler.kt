/*
 * Closes the web view screen on click; every action value, including 0, finishes the activity.
 */
package app.ui.handlers

import android.view.View
import com.ralterix.videogallery.ui.activity.WebViewActivity

class WebViewClickHandler(
    private val activity: WebViewActivity,
    private val clickAction: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (clickAction) {
            0 -> activity.finish()
            else -> activity.finish()
        }
    }
}
