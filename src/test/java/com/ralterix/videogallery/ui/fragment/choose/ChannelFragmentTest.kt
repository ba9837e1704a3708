/*
 * Tests ChannelFragment on tab 2 of the latestfilm main screen. startMain provides a logged-in
 * activity, and idleUntil runs the main looper while answers arrive from other threads. The tests
 * cover toggling the collect icon, switching video-type tabs, narrowing by type, area and year
 * filters, and the reload dialog shown once the server is stopped. Each test stops its own server,
 * and Koin is stopped after each one.
 */
package com.ralterix.videogallery.ui.fragment.choose

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.channel.select.ChannelSelectAdapter
import app.movie.ui.EmptyBean
import com.jallenia.startover_lib.redpacket.ViewClickDelay
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.net.bean.MovieBean
import com.ralterix.videogallery.ui.fragment.idleUntil
import com.ralterix.videogallery.ui.fragment.startMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChannelFragmentTest {
    @After fun stop() = stopKoin()

    @Test
    fun collectIconCollectsAndUncollects() {
        val (activity, server) = startMain("latestfilm", 2)
        val channel = activity.tabFragments[2] as ChannelFragment
        val list = channel.dataBinding.recyclerView
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val movie = channel.adapter.items[0] as MovieBean
        fun icon() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_collect)!!
        val states = listOf(true, false).map { want ->
            ViewClickDelay.lastClickTime = 0
            icon().performClick()
            // Waits for both the flag and a toast, so the toast text read next belongs to this
            // click. ShadowToast.reset then clears it for the next round.
            idleUntil { movie.is_collect == want && ShadowToast.shownToastCount() > 0 }
            icon().isSelected to ShadowToast.getTextOfLatestToast().also { ShadowToast.reset() }
        }
        server.stop()
        assertEquals(listOf(true to "收藏成功", false to "取消收藏成功"), states)
    }

    @Test
    fun typeTabsAreTheServersVideoTypesAndSwitchTheList() {
        val (activity, server) = startMain("latestfilm", 2)
        val channel = activity.tabFragments[2] as ChannelFragment
        val tabs = channel.dataBinding.videoTypeTab
        idleUntil { tabs.tabCount > 0 && channel.adapter.items.isNotEmpty() }
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        val movies = channel.adapter.items.toList()
        tabs.getTabAt(1)!!.select()
        // Waits for a list that differs from the first type's, meaning the answer for the newly
        // selected tab.
        idleUntil { channel.adapter.items.isNotEmpty() && channel.adapter.items != movies }
        server.stop()
        assertEquals(listOf("Movie", "Series", "Variety", "Animation"), names)
        // Selecting the second tab sets the category id to 2.
        assertEquals("2", channel.categoryId)
    }

    @Test
    fun filterPicksNarrowTheListAndANetworkErrorAsksToReload() {
        val (activity, server) = startMain("latestfilm", 2)
        val channel = activity.tabFragments[2] as ChannelFragment
        idleUntil { channel.yearList.isNotEmpty() && channel.adapter.items.isNotEmpty() }
        val options = channel.dataBinding.selectRecyclerView
        // Opens a filter row through its tab, clicks the option whose key equals name, and waits
        // until channelData holds a new object. It returns the titles, or the item's class for
        // anything that is not a MovieBean.
        fun pick(tab: View, name: String): List<Any> {
            val before = channel.viewModel.channelData.value
            tab.performClick()
            val at = (options.adapter as ChannelSelectAdapter).data.indexOfFirst { it.key == name }
            idleUntil { options.findViewHolderForAdapterPosition(at) != null }
            options.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
            idleUntil { channel.viewModel.channelData.value !== before }
            return channel.adapter.dataList.map { (it as? MovieBean)?.title ?: it.javaClass }
        }
        val bar = channel.dataBinding
        // Filters accumulate: Comedy gives three titles, adding USA leaves two, and adding 2024
        // matches none, which shows the EmptyBean placeholder.
        assertEquals(listOf("Hidden Bridge", "Iron Mirror", "River Bridge"), pick(bar.typeLayout, "Comedy"))
        assertEquals(listOf("Hidden Bridge", "River Bridge"), pick(bar.areaLayout, "USA"))
        assertEquals(listOf(EmptyBean::class.java), pick(bar.yearLayout, "2024"))
        server.stop()
        // With the server stopped, loading the tabs fails and the fragment shows a dialog whose
        // content text is checked.
        channel.loadTabs()
        fun asked() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.must_content_tv)?.text
        idleUntil { asked() != null }
        assertEquals("网络异常，是否重新加载？", asked())
    }
}
