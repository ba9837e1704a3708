/*
 * Switches the main activity to the tab whose index was fixed when this listener was built.
 */
package app.ui.handlers

import android.view.View
import com.ralterix.videogallery.ui.activity.MainActivity

class MainTabClickListener(
    private val activity: MainActivity,
    private val tabIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.selectTab(tabIndex)
    }
}
