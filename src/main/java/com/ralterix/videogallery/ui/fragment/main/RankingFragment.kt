/*
 * Builds the ranking screen. It loads the "RANK_TAB" tabs through MainViewModel.loadTabs, creates
 * one RankingListFragment per tab in a ViewPager2, and labels the tab bar with the tab names.
 * Selecting a tab moves the pager, and selecting a page tells that page's fragment to load its
 * list. A failed load goes to RankingActionLambda.
 */
package com.ralterix.videogallery.ui.fragment.main

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentRankingBinding
import app.async2.RankingActionLambda
import app.home.initTabLayout

class RankingFragment : BaseFragment<MainViewModel, FragmentRankingBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_ranking

    override fun initData() {
    }

    override fun initView() {
        loadRankings()
    }

    override fun initListeners() {

    }

    override fun onLazyLoad() {
    }

    fun loadRankings() {
        viewModel.loadTabs(
            "RANK_TAB",
            onSuccess = { resp ->
                dataBinding.apply {
                        // cateId is the tab's key and cateType its key_type.
                        val resultHomeTabValues = resp.list
                        // If resp.list is empty, the adapter has no pages, and the page limit is
                        // raised to 1 because ViewPager2 rejects a limit of 0.
                        mustViewPager.adapter = RankingPagerAdapter(
                            this@RankingFragment,
                            ArrayList(resultHomeTabValues.map {
                                RankingListFragment().apply {
                                    arguments = bundleOf("cateId" to it.key, "cateType" to it.key_type)
                                }
                            }))
                        // Every page is created and kept, so the page-change callback finds each one.
                        mustViewPager.offscreenPageLimit = resultHomeTabValues.size.coerceAtLeast(1)
                        mustViewPager.registerOnPageChangeCallback(
                            RankingPageChangeCallback(
                                this@RankingFragment
                            )
                        )
                        // The tab bar and the pages are built from the same list in the same
                        // order, so tab index i always matches page i.
                        mustTab.initTabLayout(resultHomeTabValues.map {
                            it.name
                        }, initialSelectedTabIndex = DEFAULT_INDEX, onTabSelected = { selectedTabIndex, tabName ->
                            mustViewPager.currentItem = selectedTabIndex
                        })
                }
            },
            onError = {
                RankingActionLambda(this, 2)()
            }
        )
    }

    private class RankingPagerAdapter(
        fragment: Fragment,
        val fragments: ArrayList<RankingListFragment>
    ) : FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment = fragments[position]
        override fun getItemCount(): Int = fragments.size
    }

    private class RankingPageChangeCallback(private val fragment: RankingFragment) :
        ViewPager2.OnPageChangeCallback() {

        /**
         * The call is posted to the tab bar and checks the adapter type before casting. onLazyLoad
         * is then called on the stored instance at that position, so every selection reloads that
         * page's list.
         */
        override fun onPageSelected(position: Int) {
            fragment.dataBinding.mustTab.post {
                if (fragment.dataBinding.mustViewPager.adapter is RankingPagerAdapter) {
                    val fragmentValues =
                        (fragment.dataBinding.mustViewPager.adapter as RankingPagerAdapter).fragments
                    fragmentValues[position].onLazyLoad()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
