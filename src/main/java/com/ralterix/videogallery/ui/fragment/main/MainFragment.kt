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
import app.async2.MainFragmentTabsLambda
import app.async2.NetworkErrorDialogLambda
import app.async2.TabSelectRunnable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ads.ActionHandler
import app.system.SystemInfo
import app.teenage.ActionLambda
import app.teenage.ConsentCallbackLambda
import app.teenage.TeenageModeHelper
import workflow.FlowCallback
import workflow.PrivacyDialogCallback

/**
 * Top-level page with a tab bar over a ViewPager2. As the FlowCallback passed to showStartupDialogs,
 * it shows the privacy, VIP and teenage-mode dialogs.
 */
class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>(), FlowCallback {

    /**
     * Non-null only between onAttach and onDetach, and only when the attached context implements
     * AdCallback.
     */
    var host: AdCallback? = null

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun initView() {
        // The startup flow starts before the tabs load and gets this fragment as its callback for
        // the dialog steps.
        SystemInfo.showStartupDialogs(requireActivity(), this)
        initTabAndViewPager()
    }

    override fun initData() {

    }

    override fun initListeners() {

        dataBinding.mustFilterAny.setOnClickListener { MainFragmentTabsLambda(this, 2)(it) }

        dataBinding.mustSearchAny.setOnClickListener { MainFragmentTabsLambda(this, 3)(it) }

        // The collect button is wired only for the latest-film variant. The lookup is nullable
        // because the view may not exist in this layout.
        if (isLatestFilm()) {
            dataBinding.root.findViewById<View>(R.id.must_collect_any)?.also { it.visibility = View.VISIBLE }?.clickDelay {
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
    }

    /**
     * Runs once TypeAndTabHelper.init succeeds, and again from the retry dialog. National and
     * latest films build their pages from /home/homeTab (the latest-film variant requests tabs
     * with a null position, the national one "TOP_TAB"); the others from the video types.
     */
    fun loadData() {
        postUpdate(this)
        if (isNationalFilm() || isLatestFilm()) {
            viewModel.loadTabs(
                if (isLatestFilm()) null else "TOP_TAB",
                onSuccess = { MainFragmentTabsLambda(this, 0)(it) },
                onError = NetworkErrorDialogLambda(this, 2)
            )
        } else {
            TypeAndTabHelper.getMainTabs { MainFragmentTabsLambda(this, 1)(it) }
        }
    }

    /**
     * The chain ends in either onAccept (the flow goes on) or killApp.
     */
    override fun showPrivacyDialog(chain: ActionHandler, addBarrage: Boolean) {
        DialogHelper.showPrivacyDialog(requireActivity(), onAgree = {
            chain.onAccept {}
        }, onDisAgree = {
            chain.killApp()
        })
    }

    /**
     * Tied to the view lifecycle scope, so the work stops when the view is destroyed. On failure
     * it shows the network error dialog; on success it calls loadData.
     */
    fun initTabAndViewPager() {
        postUpdate(this@MainFragment)
        TypeAndTabHelper.init(viewLifecycleOwner.lifecycleScope, onSuccess = {
            loadData()
        }, onError = NetworkErrorDialogLambda(this, 6))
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
     * Close continues the chain; confirm and cancel first play the reward video, whose reward
     * keeps vipDialogShowed (as IxdaTraFragment does).
     */
    override fun showVipDialog(chain: PrivacyDialogCallback) {
        DialogHelper.showVipDialog(
            requireActivity(),
            ActionLambda(chain, 2),
            ConsentCallbackLambda(chain, 4),
            ConsentCallbackLambda(chain, 5),
        )
    }
}

/**
 * Returns the prebuilt instances in list order, so position n is the page for tab n.
 */
internal class TabPagerAdapter(fragment: Fragment, val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}

internal class TabPageChangeCallback(private val fragment: MainFragment) :
    ViewPager2.OnPageChangeCallback() {

    /**
     * The tab select is posted twice. It is posted again only if the page is still current after
     * the first post, so a page that is swiped past quickly does not select its tab.
     */
    override fun onPageSelected(position: Int) {
        fragment.dataBinding.mustViewPager.post {
            // The pager may hold a NewTabPagerAdapter instead. The type check keeps this
            // callback from acting on that adapter.
            if (fragment.dataBinding.mustViewPager.adapter is TabPagerAdapter) {
                fragment.dataBinding.apply {
                    if (mustViewPager.currentItem == position) {
                        mustViewPager.post(TabSelectRunnable(fragment, position, 0))
                    }
                }
            }
        }
    }
}

internal class NewTabPagerAdapter(fragment: Fragment, val fragments: ArrayList<Fragment>) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}

internal class NewTabPageChangeCallback(private val fragment: MainFragment) :
    ViewPager2.OnPageChangeCallback() {

    /**
     * Same double post and currentItem recheck as TabPageChangeCallback.
     */
    override fun onPageSelected(position: Int) {
        fragment.dataBinding.mustViewPager.post {
            if (fragment.dataBinding.mustViewPager.adapter is NewTabPagerAdapter) {
                fragment.dataBinding.apply {
                    if (mustViewPager.currentItem == position) {
                        mustViewPager.post(TabSelectRunnable(fragment, position, 1))
                    }
                }
            }
        }
    }
}
