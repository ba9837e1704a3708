/*
 * Builds the ranking screen from a HomeTabResp: each entry adds a tab and a RankingListFragment,
 * then those fragments back the pager, and tab and page listeners are attached.
 */
package app.async2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.ui.fragment.main.RankingFragment
import com.ralterix.videogallery.ui.fragment.main.RankingListFragment
import com.ralterix.videogallery.ui.fragment.main.RankingPageChangeCallback
import com.ralterix.videogallery.ui.fragment.main.RankingPagerAdapter

class RankingTabsInit(val fragment: RankingFragment) : (HomeTabResp) -> Unit {

    override fun invoke(data: HomeTabResp) {
        val fragments = mutableListOf<Fragment>()
        data.list.forEach {
            val tab =
                fragment.binding.mustTab.newTab().setText(it.name)
            val listFragment = RankingListFragment()
            // Each list fragment gets the entry's key and key_type as its cateId and cateType
            // arguments.
            listFragment.arguments = Bundle().apply {
                putString("cateId", it.key)
                putString("cateType", it.key_type)
            }
            // Fragments and tabs are added in the same order, so list position i lines up with tab
            // i.
            fragments.add(listFragment)

            fragment.dataBinding.mustTab.addTab(tab)
        }
        fragment.binding.mustTab.addOnTabSelectedListener(
            RankingTabSelectedListener(
                fragment
            )
        )
        val pagerAdapter =
            RankingPagerAdapter(fragment, fragments)

        fragment.binding.mustViewPager.adapter = pagerAdapter
        // Keeps every page alive off screen; coerceAtLeast(1) avoids 0 for an empty list, which
        // ViewPager2 rejects.
        fragment.binding.mustViewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
        fragment.binding.mustViewPager.registerOnPageChangeCallback(
            RankingPageChangeCallback(
                fragment
            )
        )
    }
}
