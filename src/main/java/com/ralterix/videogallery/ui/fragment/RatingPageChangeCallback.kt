/*
 * Keeps the rating tab strip in step with its pager: when a page is selected, the callback posts a
 * selection of the tab at the same position on mustMainTab.
 */
package com.ralterix.videogallery.ui.fragment

import androidx.viewpager2.widget.ViewPager2

class RatingPageChangeCallback(
    private val ratingFragment: RatingFragment
) : ViewPager2.OnPageChangeCallback() {

    /**
     * getTabAt returns null past the last tab, and the safe call then skips the selection.
     */
    override fun onPageSelected(position: Int) {
        val tab = RatingFragment.INITIAL_TAB
        // The same posted tab update as in FindFragment.
        ratingFragment.dataBinding.mustMainTab.post { ratingFragment.dataBinding.mustMainTab.getTabAt(position)?.select() }
    }
}
