/*
 * Builds a two-page finder screen: a tab strip above a ViewPager2 whose pages are a ChooseFragment
 * and a RatingFragment, plus a search icon handler. initView creates both page fragments up front,
 * adds one tab per title, and links the two widgets both ways. FindTabSelectedListener moves the
 * pager to the selected tab, and the page callback posts a selection of the matching tab. The loop
 * stops because selecting the tab that is already current reaches onTabReselected, which does
 * nothing. initData and onLazyLoad are empty, so all setup happens in initView and initListeners.
 */
package com.ralterix.videogallery.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.FragmentFindBinding
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment
import ui.ActionClickListener

class FindFragment : BaseFragment<BaseViewModel, FragmentFindBinding>() {

    companion object {
        const val INITIAL_TAB = 0
    }


    override fun getLayoutId(): Int = R.layout.fragment_find


    override fun initData() {

    }


    override fun initView() {
        // Each page gets its own empty Bundle as arguments, so requireArguments on a page does not
        // throw.
        val args0 = Bundle()
        val fragment0 = ChooseFragment()
        fragment0.arguments = args0
        val args1 = Bundle()
        val fragment1 = RatingFragment()
        fragment1.arguments = args1
        // Page order must match the tab order built below: position 0 is the ChooseFragment and
        // position 1 is the RatingFragment.
        val pages = arrayListOf(fragment0,fragment1)

        val tabTitles = arrayOf("发现","榜单"
        )
        tabTitles.forEach { title ->
            val tab: TabLayout.Tab = dataBinding.mainTab.newTab()
            tab.text = title
            dataBinding.mainTab.addTab(tab)
        }

        // createFragment hands back the prebuilt instances from pages by position, and the count
        // follows the list size.
        val pagerAdapter = object : FragmentStateAdapter(this@FindFragment) {
            override fun createFragment(position: Int): Fragment = pages[position]
            override fun getItemCount() = pages.size
        }

        dataBinding.mainTab.addOnTabSelectedListener(
            FindTabSelectedListener(this)
        )

        // A limit equal to the page count, 2 here, keeps both pages built while the other one is
        // shown.
        dataBinding.viewPager.offscreenPageLimit = pages.size
        dataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // post runs the selection later on the tab strip's message queue instead of inside
                // the pager callback. getTabAt returns null past the last tab, and the safe call
                // then skips the selection.
                dataBinding.mainTab.post { dataBinding.mainTab.getTabAt(position)?.select() }
            }
        })
        dataBinding.viewPager.adapter = pagerAdapter


    }
 

    override fun onLazyLoad() {

    }

 

    override fun initListeners() {

        dataBinding.searchIcon.setOnClickListener(ActionClickListener(this, 4));

 
    }



}

/** A Find tab selected: its page is shown. */
class FindTabSelectedListener(private val fragment: FindFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Reads the fragment's binding, so this only works while the fragment's view exists.
        fragment.dataBinding.viewPager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
