/*
 * Scrolls the classification list back to its first item. TypeTabListener, AreaTabListener and
 * YearTabListener post it with modes 0, 1 and 2. Every mode runs the same scrollToPosition(0), so
 * the mode only picks the branch.
 */
package classification.handlers

import com.ralterix.videogallery.databinding.ActivityClassificationBinding
import com.ralterix.videogallery.ui.activity.classification.ClassificationActivity

class ScrollToTopTask(private val activity: ClassificationActivity, private val mode: Int) : Runnable {
    
    override fun run() {
        when (mode) {
            0 -> {
                // Scroll to top for movie type
                (activity.dataBinding as ActivityClassificationBinding).recyclerView.scrollToPosition(0)
                return
            }
            1 -> {
                // Scroll to top for area
                (activity.dataBinding as ActivityClassificationBinding).recyclerView.scrollToPosition(0)
                return
            }
            else -> {
                // Scroll to top for year
                (activity.dataBinding as ActivityClassificationBinding).recyclerView.scrollToPosition(0)
                return
            }
        }
    }
}
