/*
 * Fills MainFragment's tab strip and ViewPager2 from loaded data and handles its header clicks.
 * MainFragmentTabsLambda is a single callable whose constructor type picks the behaviour: it casts
 * the argument and forwards it to a private overload, so callers must pass the matching value.
 * Both tab-building paths add one tab per list entry and collect child fragments into a pager
 * adapter. Each path then attaches a tab listener and a page-change callback. The two listener
 * classes at the end move the pager to the selected tab's position.
 */
package app.async2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.databinding.FragmentMainBinding
import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.net.bean.VideoTypeBean
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.ui.activity.collect.CollectActivity
import com.ralterix.videogallery.ui.activity.search.SearchActivity
import com.ralterix.videogallery.ui.fragment.HomeFragment
import com.ralterix.videogallery.ui.fragment.main.ClassificationFragment
import com.ralterix.videogallery.ui.fragment.main.LatestMainChildFragment
import com.ralterix.videogallery.ui.fragment.main.MainCliassificationFragment
import com.ralterix.videogallery.ui.fragment.main.MainFragment
import com.ralterix.videogallery.ui.fragment.main.NewTabPageChangeCallback
import com.ralterix.videogallery.ui.fragment.main.NewTabPagerAdapter
import com.ralterix.videogallery.ui.fragment.main.SelectedFragment
import com.ralterix.videogallery.ui.fragment.main.TabPageChangeCallback
import com.ralterix.videogallery.ui.fragment.main.TabPagerAdapter
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import ui.ActionClickListener

// type 0 builds tabs from a HomeTabResp, 1 from video types, the rest handle view clicks
internal class MainFragmentTabsLambda(
    private val fragment: MainFragment,
    private val type: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the overload's parameter type, and a mismatched argument throws
     * ClassCastException. For type 1 only ArrayList is checked, because the element type is
     * erased. Types 2, 3 and all others reach the View overload, which switches on type again.
     */
    override fun invoke(p1: Any?): Any? = when (type) {
        0 -> invoke(p1 as HomeTabResp)
        1 -> invoke(p1 as ArrayList<VideoTypeBean>)
        2 -> invoke(p1 as View)
        3 -> invoke(p1 as View)
        else -> invoke(p1 as View)
    }

    /**
     * Runs on a loaded HomeTabResp and hides the loading indicator before building the tabs.
     */
    private fun invoke(resp: HomeTabResp) {
        fragment.dismissLoading()
        val list = resp.list
        val fragments = ArrayList<Fragment>()
        list.forEach {
            val tabAt = fragment.dataBinding.tabLayout.newTab()
            tabAt.text = it.name
            // A page is added only for the national and latest flavours, each getting the entry as
            // its HomeTabBean argument. Other flavours get tabs with no pages, so the fragment
            // list can be shorter than the tab count.
            when {
                isNationalFilm() -> fragments.add(MainCliassificationFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("HomeTabBean",it)
                    }
                })

                isLatestFilm() -> fragments.add(LatestMainChildFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("HomeTabBean",it)
                    }
                })
            }
            fragment.dataBinding.tabLayout.addTab(tabAt)
        }
        fragment.dataBinding.tabLayout.addOnTabSelectedListener(NewTabSelectedListener(fragment))
        val adapter = NewTabPagerAdapter(fragment, fragments)
        // Swiping is off, so pages change only through NewTabSelectedListener.
        fragment.dataBinding.mustViewPager.isUserInputEnabled = false
        fragment.dataBinding.mustViewPager.adapter = adapter
        // The limit equals the page count so every page stays created. With no pages it is kept
        // at 1, since ViewPager2 rejects 0 with IllegalArgumentException.
        fragment.dataBinding.mustViewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
        fragment.dataBinding.mustViewPager.registerOnPageChangeCallback(NewTabPageChangeCallback(fragment))
    }

    /**
     * A leading page is always added before the list: HomeFragment for the happy flavour,
     * otherwise SelectedFragment. The fragment list therefore holds at least one page.
     */
    private fun invoke(list: ArrayList<VideoTypeBean>) {
        val fragments = ArrayList<Fragment>()
        if (isHappyFilm()){
            fragments.add(HomeFragment().apply {
                arguments = Bundle().apply {

                }
            })
        }else{
            fragments.add(SelectedFragment().apply {
                arguments = Bundle().apply {

                }
            })
        }
        list.forEach {
            val tabAt = fragment.dataBinding.tabLayout.newTab()
            tabAt.text = it.name
            // Entries with id -1 get a tab but no page. Tab positions therefore match page indexes
            // only if a single id -1 entry comes first and lines up with the leading page.
            if (it.id != -1) {
                fragments.add(ClassificationFragment().apply {
                    arguments = Bundle().apply {
                        putInt("videoTypeId", it.id)
                    }
                })
            }
            fragment.dataBinding.tabLayout.addTab(tabAt)
        }
        fragment.dataBinding.tabLayout.addOnTabSelectedListener(TabSelectedListener(fragment))
        val adapter = TabPagerAdapter(fragment, fragments)
        if (isBtFilm()){
            fragment.dataBinding.mustViewPager.isUserInputEnabled = false
        }else if (isHappyFilm()){
            // The view may be absent, so both calls are null-safe; its clicks go to
            // ActionClickListener with action 6.
            val view = fragment.requireView().findViewById<View>(R.id.must_history_any)
            view?.setOnClickListener(ActionClickListener(fragment,6))
            view?.visibility = View.VISIBLE
        }
        fragment.dataBinding.mustViewPager.adapter = adapter
        // This is never 0 here because of the leading page, so ViewPager2's lower bound holds.
        fragment.dataBinding.mustViewPager.offscreenPageLimit = fragments.size
        fragment.dataBinding.mustViewPager.registerOnPageChangeCallback(TabPageChangeCallback(fragment))
    }

    private fun invoke(view: View) {
        when(type){
            2 -> {
                // The cast assumes the host is a MainActivity and throws otherwise. Nothing
                // happens while the fragment has no host.
                fragment.host?.let { (it as MainActivity).selectChooseFragment(-1) }
            }
            3 -> {
                // The search screen opens with the current keywords text.
                SearchActivity.start(fragment.requireActivity(),fragment.dataBinding.keywordsText.text.toString())
            }
            else -> {
                CollectActivity.start(fragment.requireActivity())

            }
        }
    }

}

/** A home tab selected: its page is shown (national and latest films, no swiping between them). */
internal class NewTabSelectedListener(private val fragment: MainFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Jumps to the page without smooth scrolling.
        fragment.dataBinding.mustViewPager.setCurrentItem(tab.position, false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}

/** A video-type tab selected: its page is shown. */
internal class TabSelectedListener(private val fragment: MainFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Setting currentItem directly animates the move, unlike the home-tab listener.
        fragment.dataBinding.mustViewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
