/*
 * Serves a fixed list of fragments, by position, to a ViewPager2 hosted by a RatingFragment.
 */
package com.ralterix.videogallery.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class RatingPagerAdapter(
      ratingFragment: RatingFragment,
      private val fragments: ArrayList<Fragment>
    ) : FragmentStateAdapter(ratingFragment) {

        /**
         * Positions index the list directly; the pager asks only for positions 0 up to
         * getItemCount minus 1.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int = fragments.size

 }
