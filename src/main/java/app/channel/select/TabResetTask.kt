/*
 * Runs as a delayed follow-up to a tab change, and what it does depends on the position code.
 * Codes 0 to 4 come from the year, category, sort, type and area listeners, and each one scrolls
 * the list to its first item. Codes 5, 6 and 7 select the first tab of the type, area and year
 * rows. Any other code selects the sort tab tagged "hot".
 */
package app.channel.select

import com.ralterix.videogallery.databinding.FragmentChooseBinding
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment

internal class TabResetTask(
    private val fragment: ChooseFragment,
    private val position: Int
) : Runnable {

    /**
     * Every branch casts dataBinding to FragmentChooseBinding, so it relies on the fragment
     * holding that binding type.
     */
    override fun run() {
        if (position == 0) {
            (fragment.dataBinding as FragmentChooseBinding).recyclerView.scrollToPosition(0)
            return
        }

        if (position == 1) {
            (fragment.dataBinding as FragmentChooseBinding).recyclerView.scrollToPosition(0)
            return
        }

        if (position == 2) {
            (fragment.dataBinding as FragmentChooseBinding).recyclerView.scrollToPosition(0)
            return
        }

        if (position == 3) {
            (fragment.dataBinding as FragmentChooseBinding).recyclerView.scrollToPosition(0)
            return
        }

        if (position == 4) {
            (fragment.dataBinding as FragmentChooseBinding).recyclerView.scrollToPosition(0)
            return
        }
        // getTabAt returns null when the row has no tab at index 0. In that case the ?.select()
        // call does nothing.
        if (position == 5) {
            // Select the first tab of the type tabs
            (fragment.dataBinding as FragmentChooseBinding).mustTypeTab.getTabAt(0)?.select()
            return
        }
        if (position == 6) {
            // Select the first tab of the area tabs
            (fragment.dataBinding as FragmentChooseBinding).mustAreaTab.getTabAt(0)?.select()
            return
        }
        if (position == 7) {
            // Select the first tab of the year tabs
            (fragment.dataBinding as FragmentChooseBinding).mustYearTab.getTabAt(0)?.select()
            return
        }
        // Select the sort tab tagged "hot"

        for (i in 0 until (fragment.dataBinding as FragmentChooseBinding).mustSortTypeTab.tabCount) {
            // The loop keeps going after a match. With several "hot" tabs, each one is selected in
            // turn and the last one stays selected. With none, the selection is left unchanged.
            val tab = (fragment.dataBinding as FragmentChooseBinding).mustSortTypeTab.getTabAt(i)
            if (tab?.tag == "hot") {
                tab.select()
            }
        }
    }
}
