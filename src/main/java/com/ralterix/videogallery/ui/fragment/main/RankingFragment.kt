package com.ralterix.videogallery.ui.fragment.main

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentRankingBinding

/**
 * Ranking page. It loads the "RANK_TAB" tab set and shows one RankingListFragment per ranking.
 */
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
            onSuccess = { contentValue ->
                dataBinding.apply {
                    // Same two response shapes as MainFragment. Titles come from TabDto when
                    // present, otherwise from HomeTabMovie.
                    if (contentValue.any {
                            it is TabDto
                        }) {

                        val tabs = contentValue.filterIsInstance<TabDto>()
                        val resultHomeTabValues = contentValue.filterIsInstance<HomeTabMovie>().map {
                            RankingListFragment().apply {
                                // RankingListFragment reads these keys in initView. cateId takes
                                // the item's path and cateType takes its id.
                                arguments = bundleOf("cateId" to it.path, "cateType" to it.id)
                            }
                        }
                        // Unlike MainFragment, the pager's saved state stays enabled here.
                        mustViewPager.adapter = RankingPagerAdapter(
                            this@RankingFragment,
                            ArrayList(resultHomeTabValues)
                        )
                        mustViewPager.registerOnPageChangeCallback(
                            RankingPageChangeCallback(
                                this@RankingFragment
                            )
                        )
                        mustTab.initTabLayout(tabs.map {
                            it.tabName
                        }, initialSelectedTabIndex = DEFAULT_INDEX, onTabSelected = { selectedTabIndex, tabName ->
                            mustViewPager.currentItem = selectedTabIndex
                        })
                    } else {
                        val resultHomeTabValues = contentValue.filterIsInstance<HomeTabMovie>()
                        mustViewPager.adapter = RankingPagerAdapter(
                            this@RankingFragment,
                            ArrayList(resultHomeTabValues.map {
                                RankingListFragment().apply {
                                    arguments = bundleOf("cateId" to it.path, "cateType" to it.id)
                                }
                            }))
                        mustViewPager.registerOnPageChangeCallback(
                            RankingPageChangeCallback(
                                this@RankingFragment
                            )
                        )
                        mustTab.initTabLayout(resultHomeTabValues.map {
                            it.name
                        }, initialSelectedTabIndex = DEFAULT_INDEX, onTabSelected = { selectedTabIndex, tabName ->
                            mustViewPager.currentItem = selectedTabIndex
                        })
                    }
                }
            },
            onError = {
                dataBinding.apply {
                    networkErrorDialog.dismissAnimation {
                        dataBinding.networkErrorDialog.showAnimation {
                        }
                    }
                }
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

        override fun onPageSelected(position: Int) {
            // Posted on the tab view. Every selection loads the page again; there is no
            // currentItem recheck.
            fragment.dataBinding.mustTab.post {
                if (fragment.dataBinding.mustViewPager.adapter is RankingPagerAdapter) {
                    val fragmentValues =
                        (fragment.dataBinding.mustViewPager.adapter as RankingPagerAdapter).fragments
                    // The index is valid only while the page list and tab list stay the same
                    // length.
                    fragmentValues[position].onLazyLoad()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
