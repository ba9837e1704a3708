/*
 * Hosts the tabbed home screen. initViews picks parallel lists of tab icons, titles and fragments
 * from the isXxxFilm checks. It inflates one tab view per fragment into tabLayout and gives the
 * same fragment list to a ViewPager2 with swiping turned off. Tab changes go through selectTab,
 * which moves the pager, restyles the tab views and may show an interstitial ad, depending on the
 * flags in the shared TabSwitchInsertAdViewModel. The activity registers as a teenage-mode
 * listener in initData and removes itself in onDestroy, and a second back press within two seconds
 * closes it.
 */
package com.ralterix.videogallery.ui.activity

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseActivity
import com.ralterix.videogallery.base.BaseViewModel
import com.ralterix.videogallery.databinding.ActivityMainBinding
import com.ralterix.videogallery.databinding.ItemMainTabBinding
import com.ralterix.videogallery.teenage.TeenageFilmActivity
import com.ralterix.videogallery.ui.fragment.FindFragment
import com.ralterix.videogallery.ui.fragment.choose.ChannelFragment
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment
import com.ralterix.videogallery.ui.fragment.classification.NewClassificationFragment
import com.ralterix.videogallery.ui.fragment.main.MainFragment
import com.ralterix.videogallery.ui.fragment.main.RankingFragment
import com.ralterix.videogallery.ui.fragment.my.MyFragment
import com.ralterix.videogallery.ui.fragment.play.IxdaTraFragment
import com.ralterix.videogallery.utils.isBtFilm
import com.ralterix.videogallery.utils.isHappyFilm
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import com.ralterix.videogallery.utils.isRealPeoplefilm
import com.ralterix.videogallery.utils.isShowVideo
import app.common.AppUtils
import app.channel.select.FavoriteAction
import app.teenage.TeenageModeHelper
import app.teenage.TeenageModeListener
import app.ui.handlers.AdCallback
import app.ui.handlers.MainTabClickListener
import app.ui.handlers.ViewModelFactoryLambda

class MainActivity() : BaseActivity<BaseViewModel, ActivityMainBinding>(),
    TeenageModeListener, AdCallback {

    /**
     * Holds the elapsed-realtime time of the last back press that only showed the exit toast.
     * onBackPressed measures the next press against it.
     */
    var lastBackPressedTime = 0L

    /**
     * Created on first use with no thread synchronisation, so only touch it from the main thread.
     * The cast throws ClassCastException if the factory returns another ViewModel type.
     */
    val tabSwitchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelFactoryLambda(this)() as TabSwitchInsertAdViewModel
    }
    /**
     * These three lists are filled once in initViews and are indexed by tab position. They must
     * all have the same length, because the tab-building loop reads tabIconResIds and tabTitles
     * for every index of tabFragments. Reading any of them before initViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabIconResIds: ArrayList<Int>
    lateinit var tabTitles: ArrayList<String>
    lateinit var tabFragments: ArrayList<Fragment>

    /**
     * Selecting the tab already shown returns at once, so its styles are not refreshed and no ad
     * is shown again. Any other position switches the pager without animation and records the
     * index in the view model.
     */
    fun selectTab(position: Int) {
        val viewModel: TabSwitchInsertAdViewModel?
        if (position == dataBinding.viewPager.currentItem) {
            return
        }
        dataBinding.viewPager.setCurrentItem(position, false)
        updateTabStyles(position)
        viewModel = tabSwitchViewModel
        viewModel.tabIndex = position
        // SparseBooleanArray.get returns the default true for a position never stored, so a tab
        // shows the ad unless its flag was stored as false. Tab 0 is stored as false in initViews.
        // A FavoriteAction built from the position is passed as the ad's onClose callback.
        if (viewModel.shownTabs.get(position, true)) {
            (5 to this).also { (adType, activity) ->
                FavoriteAction(position, 2, activity).let { callback ->
                    showInterstitialAd(activity, onClose = callback)
                }
            }
        }
    }

    /**
     * Selects the first ChooseFragment tab and does nothing if there is none. Position -1 only
     * switches tabs. Any other value is a video-type id: the tab tagged with it is selected after 500 ms.
     */
    fun selectChooseFragment(position: Int) {
        for (index in 0 until tabFragments.size) {
            val fragment = tabFragments[index]
            if (fragment !is ChooseFragment) {
                continue
            }
            selectTab(index)
            if (position != -1) {
                // The delay runs on the tab strip's handler after the page switch. A tab matches
                // only if its tag equals position as a boxed Int. For example, position 7 selects
                // the tab tagged 7, and nothing happens if no tab carries that tag.
                fragment.dataBinding.mustVideoTypeTab.postDelayed({
                    fragment.dataBinding.mustVideoTypeTab.run { (0 until tabCount).mapNotNull { getTabAt(it) } }
                        .firstOrNull { it.tag == position }?.select()
                }, 500L)
            }
            break
        }
    }

    /**
     * Marks the icon and title of the tab view at index i as selected and clears all the others,
     * so selector resources show the current tab. It expects tabLayout to hold one child per
     * fragment, in fragment order, as initViews adds them. The ?. calls skip any view that lacks
     * those ids.
     */
    fun updateTabStyles(i: Int) {
        tabFragments.size.also { size ->
            (0 until size).forEach { index ->
                dataBinding.tabLayout.getChildAt(index).also { view ->
                    view.findViewById<ImageView>(R.id.must_icon_iv)?.isSelected = index == i
                    view.findViewById<TextView>(R.id.must_title_tv)?.isSelected = index == i
                }
            }
        }
    }

    override fun onAdClosed() {

    }

    /**
     * Only a switch to enabled does anything: it opens the teenage screen and closes this one. A
     * switch to disabled is ignored here.
     */
    override fun onTeenageModeChanged(enabled: Boolean) {
        if (enabled) {
            TeenageFilmActivity.start(this)
            finish()
        }
    }

    override fun onBackPressed() {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // For example, a press at 50 000 ms after one recorded at 49 000 ms gives 1 000, which is
        // not over 2 000, so the activity finishes. A press at 52 500 ms gives 3 500, so the toast
        // shows again and the recorded time moves to 52 500.
        if (elapsedRealtime - lastBackPressedTime > 2000) {
            AppUtils.showToast("再按一次退出应用")
            lastBackPressedTime = elapsedRealtime
        } else {
            finish()
        }
    }

    /**
     * Pairs with addListener in initData, so this destroyed activity no longer stays registered
     * with TeenageModeHelper.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 移除青少年模式监听
        TeenageModeHelper.removeListener(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initListeners() {

    }

    /**
     * Runs in this order: icons, titles and fragments are chosen first, then one tab view is built
     * per fragment, then the pager is set up. The flavor checks are not tested in the same order
     * for each list, so every case must give lists of equal length. For example, isLatestFilm
     * gives four of each, and isRealPeoplefilm with isShowVideo gives two of each.
     */
    override fun initViews() {

        // 图标
        tabIconResIds = if (isLatestFilm()) {
            arrayListOf(
                R.drawable.ic_tab_main,
                R.drawable.ic_tab_ranking,
                R.drawable.ic_tab_choose,
                R.drawable.ic_tab_my
            )
        } else if (isRealPeoplefilm()) {
            if (!isShowVideo()) {
                arrayListOf(
                    R.drawable.ic_tab_main,
                    R.drawable.ic_tab_choose,
                    R.drawable.ic_tab_my,
                )
            } else {
                arrayListOf(
                    R.drawable.ic_tab_video,
                    R.drawable.ic_tab_my,
                )
            }
        } else {
            arrayListOf(
                R.drawable.ic_tab_main,
                R.drawable.ic_tab_choose,
                R.drawable.ic_tab_my,
            )
        }
        // When only isBtFilm is true, its icons and fragments come from the final else branches.
        // Those branches have three entries each, which matches these three titles.
        tabTitles = if (isBtFilm() || isNationalFilm()) {
            arrayListOf(
                "首页",
                "分类",
                "我的"
            )
        } else if (isHappyFilm()) {
            arrayListOf(
                "首页",
                "发现",
                "我的"
            )
        } else if (isLatestFilm()) {
            arrayListOf(
                "首页",
                "排行",
                "频道",
                "我的"
            )
        } else if (isRealPeoplefilm()) {
            if (!isShowVideo()) {
                arrayListOf(
                    "首页",
                    "选片",
                    "我的"
                )
            } else {
                arrayListOf(
                    "视频",
                    "我的"
                )
            }
        } else {
            arrayListOf(
                "首页",
                "选片",
                "我的"
            )
        }
        // 碎片
        tabFragments = if (isNationalFilm()) {
            // Each fragment gets an empty Bundle as its arguments. The instances are kept in the
            // list and handed straight to the pager adapter.
            arrayListOf<Fragment>(
                MainFragment(),
                NewClassificationFragment().also { fragment ->
                    Bundle().also {
                        fragment.arguments = it
                    }
                },
                MyFragment.newInstance()
            )
        } else if (isHappyFilm()) {
            arrayListOf<Fragment>(
                MainFragment(),
                FindFragment().also { fragment ->
                    Bundle().also {
                        fragment.arguments = it
                    }
                },
                MyFragment.newInstance()
            )
        } else if (isLatestFilm()) {
            arrayListOf<Fragment>(
                MainFragment(),
                RankingFragment().also { fragment ->
                    Bundle().also {
                        fragment.arguments = it
                    }
                },
                ChannelFragment().also { fragment ->
                    Bundle().also {
                        fragment.arguments = it
                    }
                },
                MyFragment.newInstance()
            )
        } else if (isRealPeoplefilm()) {
            if (!isShowVideo()) {
                arrayListOf<Fragment>(
                    MainFragment(),
                    ChooseFragment().also { fragment ->
                        Bundle().also {
                            fragment.arguments = it
                        }
                    },
                    MyFragment.newInstance()
                )
            } else {
                arrayListOf<Fragment>(
                    IxdaTraFragment().also { fragment ->
                        Bundle().also {
                            fragment.arguments = it
                        }
                    },
                    MyFragment.newInstance()
                )
            }
        } else {
            arrayListOf<Fragment>(
                MainFragment(),
                ChooseFragment().also { fragment ->
                    Bundle().also {
                        fragment.arguments = it
                    }
                },
                MyFragment.newInstance()
            )
        }
        // 添加标签
        tabFragments.size.also { size ->
            (0 until size).forEach { index ->
                dataBinding.tabLayout.also { tab ->
                    ItemMainTabBinding.inflate(
                        LayoutInflater.from(this)
                    ).also { binding ->
                        binding.root.also { view ->
                            view.layoutParams = LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1f
                            )
                            // The layout params above give each tab width 0 and weight 1, so the
                            // tabs split the row equally. The icon and title come from the same
                            // index as the fragment.
                            tabIconResIds[index].also { i ->
                                binding.iconView.setImageResource(i)
                            }
                            tabTitles[index].also { charSequence ->
                                binding.titleView.text = charSequence
                                // Only the isLatestFilm layout colours titles per tab. Indices 1
                                // to 3 get their own colour state lists, and index 0 falls through
                                // to color_main_tab_title_1.
                                if (isLatestFilm()) {
                                    binding.titleView.setTextColor(
                                        when (index) {
                                            1 -> resources.getColorStateList(
                                                R.color.color_main_tab_title_2
                                            )

                                            2 -> resources.getColorStateList(
                                                R.color.color_main_tab_title_3
                                            )

                                            3 -> resources.getColorStateList(
                                                R.color.color_main_tab_title_4
                                            )

                                            else -> resources.getColorStateList(
                                                R.color.color_main_tab_title_1
                                            )
                                        }
                                    )
                                }
                            }
                            // 首个标签被选中
                            if (index == 0) {
                                // Pre-selects the first tab view because the pager starts on item
                                // 0.
                                binding.iconView.isSelected = true
                                binding.titleView.isSelected = true
                            }
                            // 点击事件
                            view.setOnClickListener(
                                MainTabClickListener(
                                    this,
                                    index
                                )
                            )
                            // 添加
                            tab.addView(view)
                        }
                    }
                }
            }
        }
        // 设置 ViewPager
        if (tabFragments.isNotEmpty()) {
            // Keeps every page alive off screen. The empty check is needed because ViewPager2
            // rejects a limit of 0 with IllegalArgumentException.
            dataBinding.viewPager.offscreenPageLimit = tabFragments.size
        }
        // While this flag stays false, selectTab skips the ad for tab 0. Positions never stored
        // read as true.
        tabSwitchViewModel.shownTabs.put(0, false)
        dataBinding.viewPager.adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int =
                    tabFragments.size

                // Returns the prebuilt instance for the position instead of creating a new
                // fragment on each call.
                override fun createFragment(position: Int): Fragment =
                    tabFragments[position]
            }
        // 禁止左右滑动
        dataBinding.viewPager.isUserInputEnabled = false
        // 监听
        dataBinding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Also fires for setCurrentItem calls, so the tab highlights follow every page
                // change.
                override fun onPageSelected(position: Int) {
                    updateTabStyles(position)
                }
            }
        )
    }

    override fun initData() {
        // 注册青少年模式监听
        TeenageModeHelper.addListener(this)
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
