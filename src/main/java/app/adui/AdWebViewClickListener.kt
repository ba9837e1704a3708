package app.adui

import android.view.View
import com.ralterix.android.ad.activity.AdWebViewActivity

/**
 * Type 0 always closes; any other type first walks back through the page history and closes only
 * when none is left.
 */
class AdWebViewClickListener(val activity: AdWebViewActivity, val type: Int) : View.OnClickListener {


    override fun onClick(v: View?) {
        when (type) {

            // Close button
            0 -> {
                activity.finish()
            }

            // Back button: navigate back inside the page, or close when there is no history
            else -> {
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack()
                } else {
                    activity.finish()
                }
            }

        }
    }


}
