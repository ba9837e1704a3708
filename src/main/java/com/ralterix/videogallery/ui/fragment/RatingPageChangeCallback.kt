package com.ralterix.videogallery.ui.fragment

import androidx.core.content.res.a_2
import androidx.viewpager2.widget.ViewPager2

class RatingPageChangeCallback(
    private val ratingFragment: RatingFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val tab = RatingFragment.INITIAL_TAB
        // This is the same posted tab update as in FindFragment, with 3 passed in place of 2.
        ratingFragment.dataBinding.mustMainTab.post(a_2(position, 3, ratingFragment))
    }
}
