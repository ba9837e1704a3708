package com.ralterix.videogallery.ui.fragment.choose

import android.widget.ImageView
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
            idleUntil { movie.is_collect == want }
            icon().isSelected
        }
        server.stop()
        assertEquals(listOf(true, false), states)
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
        idleUntil { channel.adapter.items.isNotEmpty() && channel.adapter.items != movies }
        server.stop()
        assertEquals(listOf("Movie", "Series", "Variety", "Animation"), names)
        assertEquals("2", channel.categoryId)
    }
}
