package com.ralterix.videogallery.ui.fragment.main

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.base.BaseFragment
import com.ralterix.videogallery.databinding.FragmentMainBinding
import com.ralterix.videogallery.event.ChooseEvent
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.utils.DialogHelper
import com.ralterix.videogallery.utils.RandomKeywordsManager
import com.ralterix.videogallery.utils.TypeAndTabHelper
import com.ralterix.videogallery.utils.clickDelay
import com.ralterix.videogallery.utils.isLatestFilm
import com.ralterix.videogallery.utils.isNationalFilm
import app.ui.handlers.AdCallback
import app.event.Subscribe
import org.greenrobot.eventbus.ThreadMode
import privacy.PrivacyChain
import startup.StartupFlow
import app.teenage.TeenageModeHelper
import workflow.WorkflowCallback
import workflow.WorkflowChain

/**
 * Top-level page with a tab bar over a ViewPager2. As the WorkflowCallback passed to StartupFlow,
 * it shows the privacy, VIP and teenage-mode dialogs.
 */
class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>(), WorkflowCallback {

    /**
     * Non-null only between onAttach and onDetach, and only when the attached context implements
     * AdCallback.
     */
    var host: AdCallback? = null

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun initView() {
        // The startup flow starts before the tabs load and gets this fragment as its callback for
        // the dialog steps.
        StartupFlow.start(requireActivity(), this)
        initTabAndViewPager()
    }

    override fun initData() {

    }

    override fun initListeners() {

        dataBinding.mustFilterAny.clickDelay {
        }

        dataBinding.mustSearchAny.clickDelay {
        }

        // The collect button is wired only for the latest-film variant. The lookup is nullable
        // because the view may not exist in this layout.
        if (isLatestFilm()) {
            dataBinding.root.findViewById<View>(R.id.must_collect_any)?.clickDelay {
                checkTeenageMode()
            }
        }
    }

    override fun onLazyLoad() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AdCallback) {
            host = context
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseEvent) {
        // Does nothing while no AdCallback host is attached. The cast assumes that host is
        // MainActivity.
        host?.run {
            (this as MainActivity).selectChooseFragment(event.videoType)
        }
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Runs once TypeAndTabHelper.init succeeds. It rebuilds the pager and tabs from scratch on
         * each call.
         */
        fun loadData(fragment: MainFragment) {
            BaseFragment.postUpdate(fragment)
            // The latest-film variant requests tabs with a null id. Other variants request
            // "TOP_TAB".
            fragment.viewModel.loadTabs(
                if (isLatestFilm()) null else "TOP_TAB",
                onSuccess = { contentValue ->
                    fragment.dataBinding.apply {
                        // The response comes in two shapes. If any TabDto is present, titles come
                        // from the TabDto items and pages from the HomeTabMovie items. Otherwise
                        // both come from HomeTabMovie. Selecting a tab sets currentItem to the
                        // same index, so titles and pages must line up index by index.
                        if (contentValue.any {
                                it is TabDto
                            }) {

                            val tabs = contentValue.filterIsInstance<TabDto>()
                            val resultHomeTabValues = contentValue.filterIsInstance<HomeTabMovie>().map {
                                // One page per HomeTabMovie, keyed by its id.
                                MoviesFragment.newInstance(it.id)
                            }
                            val newTabPagerAdapter = NewTabPagerAdapter(
                                fragment,
                                ArrayList(resultHomeTabValues)
                            )
                            // Every load builds a new adapter with new page instances, so the
                            // pager must not restore saved page state over it.
                            mustViewPager.isSaveEnabled = false // 禁用状态保存
                            mustViewPager.adapter = newTabPagerAdapter


                            mustViewPager.registerOnPageChangeCallback(NewTabPageChangeCallback(fragment))
                            mustTabLayout.initTabLayout(tabs.map {
                                it.tabName
                            }, initialSelectedTabIndex = DEFAULT_INDEX, onTabSelected = { selectedTabIndex, tabName ->
                                mustViewPager.currentItem = selectedTabIndex
                            })

                        } else {
                            val resultHomeTabValues = contentValue.filterIsInstance<HomeTabMovie>()

                            mustViewPager.isSaveEnabled = false // 禁用状态保存
                            // 初始化适配器时直接创建新实例
                            mustViewPager.adapter = TabPagerAdapter(
                                fragment,
                                ArrayList(resultHomeTabValues.map {
                                    MoviesFragment.newInstance(it.id)
                                }))

                            mustViewPager.registerOnPageChangeCallback(
                                TabPageChangeCallback(fragment)
                            )
                            mustTabLayout.initTabLayout(resultHomeTabValues.map {
                                it.name
                            }, initialSelectedTabIndex = DEFAULT_INDEX, onTabSelected = { selectedTabIndex, tabName ->
                                mustViewPager.currentItem = selectedTabIndex
                            })
                        }
                    }
                },
                onError = {
                    fragment.dataBinding.apply {
                        // Any running error animation is dismissed before the dialog is shown
                        // again.
                        networkErrorDialog.dismissAnimation {
                            fragment.dataBinding.networkErrorDialog.showAnimation {

                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns the prebuilt instances in list order, so position n is the page for tab n.
     */
    private class TabPagerAdapter(fragment: Fragment, val fragments: ArrayList<MoviesFragment>) :
        FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment = fragments[position]

        override fun getItemCount(): Int = fragments.size
    }

    private class TabPageChangeCallback(private val fragment: MainFragment) :
        ViewPager2.OnPageChangeCallback() {

        /**
         * The refresh is posted twice. It runs only if the page is still current after both posts,
         * so a page that is swiped past quickly is not refreshed.
         */
        override fun onPageSelected(position: Int) {
            fragment.dataBinding.mustViewPager.post {
                // The pager may hold a NewTabPagerAdapter instead. The type check keeps this
                // callback from acting on that adapter.
                if (fragment.dataBinding.mustViewPager.adapter is TabPagerAdapter) {
                    fragment.dataBinding.apply {
                        val fragmentValues = (mustViewPager.adapter as TabPagerAdapter).fragments
                        mustViewPager.post {
                            if (mustViewPager.currentItem == position) {
                                fragmentValues[position].refreshinitializeTab()
                            }
                        }
                    }
                }
            }
        }
    }

    private class NewTabPagerAdapter(fragment: Fragment, val fragments: ArrayList<Fragment>) :
        FragmentStateAdapter(fragment) {

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    private class NewTabPageChangeCallback(private val fragment: MainFragment) :
        ViewPager2.OnPageChangeCallback() {

        /**
         * Same double post and currentItem recheck as TabPageChangeCallback, but it calls
         * loadHomeData.
         */
        override fun onPageSelected(position: Int) {
            fragment.dataBinding.mustViewPager.post {
                if (fragment.dataBinding.mustViewPager.adapter is NewTabPagerAdapter) {
                    fragment.dataBinding.apply {
                        val fragmentValues = (mustViewPager.adapter as NewTabPagerAdapter).fragments
                        mustViewPager.post {
                            if (mustViewPager.currentItem == position) {
                                (fragmentValues[position] as userControlFragment).loadHomeData()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the chain always ends in either proceed or interrupt.
     */
    override fun showPrivacyDialog(chain: PrivacyChain, isFirstLaunch: Boolean) {
        DialogHelper.showPrivacyDialog(requireActivity(), isCancelable = false, onAgree = {
            chain.proceed()
        }, onDisagree = {
            chain.interrupt()
        })
    }

    /**
     * Tied to the view lifecycle scope, so the work stops when the view is destroyed. On failure
     * it shows the network error dialog; on success it calls loadData.
     */
    fun initTabAndViewPager() {
        postUpdate(this@MainFragment)
        TypeAndTabHelper.init(viewLifecycleOwner.lifecycleScope, onFailure = {
            dataBinding.apply {
                networkErrorDialog.dismissAnimation {
                    dataBinding.networkErrorDialog.showAnimation {
                    }
                }
            }
        }) {
            loadData(this)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the light status-bar font is reapplied after returning from
        // another screen. This applies only to the national-film variant.
        if (isNationalFilm()) {
            ImmersionBar.with(this).apply {
                this.statusBarDarkFont(false)
            }.init()
        }
        // A new random keyword is shown each time the fragment resumes.
        dataBinding.keywordsText.setText(RandomKeywordsManager.randomKeywords())
    }

    override fun checkTeenageMode() {
        TeenageModeHelper.showTeenageDialog(requireActivity()) {

        }
    }

    /**
     * All three choices, OK, play and show ad, continue the chain in the same way.
     */
    override fun showVipDialog(chain: WorkflowChain) {
        DialogHelper.showVipDialog(
            requireActivity(),
            onOk = {
                chain.proceed()
            },
            onPlay = {
                chain.proceed()
            },
            onShowAd = {
                chain.proceed()
            }
        )
    }
}
