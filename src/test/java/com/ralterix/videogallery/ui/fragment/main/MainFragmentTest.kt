/*
 * Tests MainFragment, the home tab of MainActivity, across flavours. It checks which tabs and
 * pages each flavour builds, the hot movies, the more link into the choose tab, and the retry
 * dialog after a failed tab request. It also checks behaviour on individual pages, such as
 * collecting and changing batches. start logs a tourist in against the server, then points the
 * host wherever the test asks before building the activity. until advances the main looper's clock
 * as well as its queue, so delayed posts also run.
 */
package com.ralterix.videogallery.ui.fragment.main

import com.ralterix.videogallery.ui.activity.history.HistoryActivity
import android.view.View
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.async2.MainFragmentTabsLambda
import app.movie.ui.CategoryViewHolder
import app.movie.ui.ChildListViewHolder
import app.net.ApiClient
import app.net.SuccessResult
import app.teenage.TeenageModeHelper
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.HomeBannerResp
import com.ralterix.videogallery.net.bean.HomeMovieBean
import com.ralterix.videogallery.net.bean.HomeTabResp
import com.ralterix.videogallery.net.bean.HotMovieBean
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.ui.adapter.MainAdapter
import com.ralterix.videogallery.ui.adapter.MovieAdapter
import com.ralterix.videogallery.ui.fragment.HomeFragment
import com.ralterix.videogallery.ui.fragment.choose.ChooseFragment
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.setKoinProperty
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.startServer

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    // App.onCreate starts Koin for each test's application
    @After fun stop() { server.stop(); stopKoin() }

    /**
     * Created with the test instance. JUnit 4 makes one instance per test method, so each test
     * gets its own server, stopped in stop.
     */
    private val server = startServer()
    private val serverHost = "http://127.0.0.1:${server.port}/"
    private lateinit var activity: MainActivity
    private val home get() = activity.tabFragments[0] as MainFragment
    /**
     * Reads the tab texts fresh on every access, giving an empty list while no tabs are built.
     */
    private val tabs get() = home.dataBinding.tabLayout.let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text } }
    private val pages get() = home.childFragmentManager.fragments

    /** Runs the main looper, its clock included, until [done] holds (or about six seconds pass). */
    private fun until(done: () -> Boolean) {
        // Returns silently after the last round, which leaves the following assertion to report a
        // timeout.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Logs a tourist in and starts MainActivity under [flavour], its requests going to [host]. */
    private fun start(flavour: String, host: String = serverHost) {
        // The tourist registration always goes to the real server, even when host is a closed
        // port.
        setKoinProperty("host", serverHost)
        setKoinProperty("requestKey", "peoplefilm")
        setKoinProperty("flavour", flavour)
        TeenageModeHelper.manager.isEnabled = false // the store may keep another test's teenage mode
        val login = runBlocking { ApiClient.request<LoginResp> { ApiClient.apiService.registerTourist(hashMapOf()) } }
        UserInfoManager.saveUserToken((login as SuccessResult<LoginResp>).data.token)
        // Switched only after the login, so that only the activity's own requests go to host.
        setKoinProperty("host", host)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun selected(): SelectedFragment? {
        // Waits until the selected page holds extra items (the hot movies). Returns null if that
        // page never attaches.
        until { pages.filterIsInstance<SelectedFragment>().firstOrNull()?.mainAdapter?.extraItems?.isNotEmpty() == true }
        return pages.filterIsInstance<SelectedFragment>().firstOrNull()
    }

    @Test
    fun homeTabShowsServerTabsAndHotMovies() {
        start("peoplefilm")
        val selected = selected()
        assertEquals(listOf("精选", "Movie", "Series", "Variety", "Animation"), tabs)
        val hot = selected!!.mainAdapter!!.extraItems.map { it as HotMovieBean }
        assertEquals(listOf("Movie", "Series", "Variety", "Animation"), hot.map { it.sub_name })
        assertEquals("River Garden", hot[0].list[0].title)
        assertEquals(View.GONE, selected.requireView().findViewById<View>(R.id.ll_video_top)!!.visibility) // realpeoplefilm's short videos
    }

    @Test
    fun moreSwitchesToTheChooseTabOnItsVideoType() {
        start("peoplefilm")
        val list = selected()!!.dataBinding.recyclerView
        // Scrolling on each round lets position 2 be laid out before its holder is used.
        until { list.scrollToPosition(2); list.findViewHolderForAdapterPosition(2) != null }
        // items: Movie, ad, Series, ad, ...
        (list.findViewHolderForAdapterPosition(2) as CategoryViewHolder).moreView!!.performClick()
        val choose = activity.tabFragments[1] as ChooseFragment
        // The choose tab builds its type tabs asynchronously. Selection index 1 is the Series type
        // of the clicked row.
        until { choose.dataBinding.mustVideoTypeTab.let { it.tabCount > 0 && it.selectedTabPosition == 1 } }
        assertEquals(1, activity.dataBinding.viewPager.currentItem)
        val typeTabs = choose.dataBinding.mustVideoTypeTab
        assertEquals("Series", typeTabs.getTabAt(typeTabs.selectedTabPosition)!!.text)
    }

    @Test
    fun failedTabRequestAsksToRetryAndRetryLoadsTheTabs() {
        // Binding port 0 and closing it again yields a port nothing listens on, so the tab request
        // fails.
        start("nationalfilm", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        val retry = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<TextView>(R.id.must_confirm_tv)?.text == "重新加载" } }
        until { retry() != null }
        // No tabs are built while the tab request has failed.
        assertEquals(emptyList<CharSequence>(), tabs)
        assertEquals("网络异常，是否重新加载？", retry()!!.findViewById<TextView>(R.id.must_title_tv)!!.text) // national asks in the title
        assertEquals(View.VISIBLE, retry()!!.findViewById<View>(R.id.must_close_any)!!.visibility)
        // Pointing the host back at the server before the retry click lets the second request
        // succeed.
        setKoinProperty("host", serverHost)
        retry()!!.findViewById<TextView>(R.id.must_confirm_tv)!!.performClick()
        until { tabs.isNotEmpty() }
        assertEquals(listOf("Featured", "Movie"), tabs)
    }

    /**
     * Starts the flavour and returns the classes of the pager's page fragments once they exist.
     */
    private fun pageKinds(flavour: String): List<Class<out Fragment>> {
        start(flavour)
        until { home.dataBinding.mustViewPager.adapter != null && pages.isNotEmpty() }
        return homePages.map { it.javaClass }
    }

    /**
     * The pager adapter is one of two types depending on the flavour; any other adapter makes the
     * cast throw.
     */
    private val homePages get() = when (val adapter = home.dataBinding.mustViewPager.adapter) {
        is TabPagerAdapter -> adapter.fragments
        else -> (adapter as NewTabPagerAdapter).fragments
    }

    @Test
    fun nationalBuildsOneClassificationPagePerTopTab() {
        val kinds = pageKinds("nationalfilm")
        assertEquals(listOf("Featured", "Movie"), tabs)
        assertEquals(listOf(MainCliassificationFragment::class.java, MainCliassificationFragment::class.java), kinds)
        home.dataBinding.mustViewPager.setCurrentItem(1, false) // the second page lays out its movie-type row
        val lists = { homePages.map { (it as MainCliassificationFragment).view?.findViewById<RecyclerView>(R.id.must_recycler_view) } }
        // Every page list must have more than one child, so rows past the first are laid out.
        until { lists().all { (it?.childCount ?: 0) > 1 } }
        val items = (lists()[0]!!.adapter as MainAdapter).items
        assertTrue(items[0] is HomeBannerResp && items.any { it is HomeMovieBean && it.movie_list.isNotEmpty() })
        assertTrue(lists()[1]!!.childCount > 1)
        for (strip in lists().map { it!!.findViewById<RecyclerView>(R.id.must_classification_rv)!! }) {
            assertTrue(strip.getChildAt(0).width * 2 < strip.width) // the type strips show several in a row
        }
        MainFragmentTabsLambda(home, 0)(HomeTabResp(arrayListOf())) // an empty tab answer builds no page
        // After the empty answer, the pager's offscreen limit is still 1.
        assertEquals(1, home.dataBinding.mustViewPager.offscreenPageLimit)
    }

    @Test
    fun latestBuildsOneChildPagePerHomeTab() {
        val kinds = pageKinds("latestfilm")
        assertEquals("Movie", tabs[0]) // the latest flavour asks for the tabs of every position
        assertEquals(List(tabs.size) { LatestMainChildFragment::class.java }, kinds)
        // The horizontal list nested in the first holder of the first page; it is null until that
        // holder is a ChildListViewHolder.
        val head = { (homePages[0].view!!.findViewById<RecyclerView>(R.id.must_recycler_view)!!.findViewHolderForAdapterPosition(0) as? ChildListViewHolder)?.childList }
        until { head()?.findViewHolderForAdapterPosition(0) != null }
        assertTrue(head()!!.getChildAt(0).width * 2 < head()!!.width) // the head movies scroll sideways, several in view
        // The same bean object is watched, so its is_collect flips in place after each click.
        val movie = (head()!!.adapter as MovieAdapter).data[0]
        for (collected in listOf(true, false)) { // the collect icon collects, then uncollects (MovieActionLambda kind 5)
            head()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_collect)!!.performClick()
            until { movie.is_collect == collected }
            assertEquals(collected, movie.is_collect)
        }
    }

    @Test
    fun happyPutsHomeFirstThenOnePagePerVideoType() {
        val kinds = pageKinds("happyfilm")
        assertEquals(listOf("首页", "Movie", "Series", "Variety", "Animation"), tabs)
        assertEquals(listOf(HomeFragment::class.java) + List(4) { ClassificationFragment::class.java }, kinds)
        val first = homePages[0] as HomeFragment // the newest nine of all, Movie, Series and Animation, and the banners
        // Waits for all four adapters and the banner adapter, so the banner has been laid out
        // before its height is checked.
        until { listOf(first.adapterA, first.adapterB, first.adapterC, first.adapterD).all { it != null } && first.dataBinding.banner.adapter != null }
        assertTrue(first.dataBinding.banner.height > 0)
        val shown = first.adapterA!!.data.map { it.title }
        first.dataBinding.tvUpdateLast.performClick() // change batch
        // Batches are three wide: before the click adapterA showed items 0 to 2 of listA, and
        // after it items 3 to 5.
        assertEquals(first.listA.drop(3).take(3).map { it.title }, first.adapterA!!.data.map { it.title })
        assertEquals(first.listA.take(3).map { it.title }, shown)
        home.dataBinding.mustViewPager.setCurrentItem(1, false) // the Movie page fills through SwitchLambda kind 10
        until { (homePages[1] as ClassificationFragment).adapter?.items?.isNotEmpty() == true }
        // The Movie page must have filled its adapter once it is selected.
        assertTrue((homePages[1] as ClassificationFragment).adapter!!.items.isNotEmpty())
        home.requireView().findViewById<View>(R.id.must_history_any)!!.performClick() // the happy flavour's history entry
        assertEquals(HistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
