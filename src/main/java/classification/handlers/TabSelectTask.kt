/*
 * Selects each tab in the classification activity's area or type row whose tag equals the matching
 * id in a NewClassificationBean. TabListsPopulator posts it with tabGroup 0 for areaId and 1 for
 * movieTypeId; any value other than 0 takes the type branch.
 */
package classification.handlers

import com.ralterix.videogallery.bean.NewClassificationBean
import com.ralterix.videogallery.databinding.ActivityClassificationBinding
import com.ralterix.videogallery.ui.activity.classification.ClassificationActivity

class TabSelectTask(
    private val activity: ClassificationActivity,
    private val bean: NewClassificationBean,
    private val tabGroup: Int
) : Runnable {
    override fun run() {
        when (tabGroup) {
            0 -> {
                // Select matching area tab
                for (i in 0 until (activity.dataBinding as ActivityClassificationBinding).mustAreaTab.tabCount) {
                    val tab = (activity.dataBinding as ActivityClassificationBinding).mustAreaTab.getTabAt(i)
                    // Tags are boxed Ints compared with equals. The loop does not stop at a match,
                    // so with duplicate ids the last match ends up selected, and with no match the
                    // selection stays as it was.
                    if (tab != null && tab.tag == bean.areaId) tab.select()
                }
                return
            }
            else -> {
                // Select matching type tab
                for (i in 0 until (activity.dataBinding as ActivityClassificationBinding).mustTypeTab.tabCount) {
                    val tab = (activity.dataBinding as ActivityClassificationBinding).mustTypeTab.getTabAt(i)
                    if (tab != null && tab.tag == bean.movieTypeId) tab.select()
                }
                return
            }
        }
    }
}
