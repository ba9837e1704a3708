/*
 * Runs the main screen in the realpeoplefilm flavour with video shown, where the first tab is an
 * IxdaTraFragment. It checks that the tab pages through the dramas and that an episode picked in
 * the player shows in the list after going back. The flavour properties and the server are set
 * once for the class and restored afterwards, so later test classes get peoplefilm without video.
 * Each test builds its own main activity through dramaTab, which waits until the first page of
 * dramas has reached the adapter.
 */
package com.ralterix.videogallery.ui.fragment.play

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.teenage.TeenageModeHelper
import com.ralterix.videogallery.bean.BaseQuickItemType
import com.ralterix.videogallery.bean.DramaBean
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.ui.activity.video.ShortVideoActivity
import com.ralterix.videogallery.utils.setKoinProperty
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.startServer

/** The RealPeople flavour with video: its first tab lists the short-drama SDK's dramas (the stand-in's 12). */
@RunWith(RobolectricTestRunner::class)
class IxdaTraFragmentTest {
    companion object {
        private lateinit var server: StubServer

        // App.onCreate inits the drama SDK only for this flavour, so it is set before App starts.
        @BeforeClass @JvmStatic
        fun start() {
            server = startServer()
            setKoinProperty("flavour", "realpeoplefilm"); setKoinProperty("showVideo", "true")
        }

        @AfterClass @JvmStatic
        fun reset() { server.stop(); setKoinProperty("flavour", "peoplefilm"); setKoinProperty("showVideo", "false") }
    }

    @After fun stop() = stopKoin()

    /**
     * Waits at most 1000 rounds and then returns without failing. Each round advances the looper
     * clock by 100 ms, so delayed posts such as the list's 50 ms fill check also run.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) { if (done()) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    /**
     * Depth-first search for the first TextView whose text equals text; null if none does.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Only ITEM_DATA items carry a DramaBean; items of other types, such as the footer the scroll
     * reaches, are left out of the count.
     */
    private val IxdaTraFragment.dramas
        get() = mAdapter.data.filter { it.itemType == BaseQuickItemType.ITEM_DATA.typeId }.map { it.data as DramaBean }

    private fun dramaTab(): IxdaTraFragment {
        TeenageModeHelper.manager.isEnabled = false
        val tab = Robolectric.buildActivity(MainActivity::class.java).setup().get().tabFragments[0] as IxdaTraFragment
        idleUntil { tab.dramas.isNotEmpty() }
        return tab
    }

    @Test
    fun listsTheFirstPageAndLoadsTheSecond() {
        val tab = dramaTab()
        // The first page holds 10 of the 12 dramas.
        assertEquals(10, tab.dramas.size)
        // The list checks it fills the screen 50 ms after a page; the scroll to the footer then asks for the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        tab.dataBinding.recyclerView.scrollToPosition(tab.mAdapter.itemCount - 1)
        idleUntil { tab.dramas.size > 10 }
        // The second page adds the remaining two, and nothing more is loaded.
        assertEquals(12, tab.dramas.size)
    }

    @Test
    fun theEpisodePlayedShowsInTheListAfterBack() {
        val tab = dramaTab()
        val recycler = tab.dataBinding.recyclerView
        // Clicks the second drama's row, found by its adapter position because the adapter also
        // holds non-drama items.
        recycler.findViewHolderForAdapterPosition(tab.mAdapter.data.indexOfFirst { it.data == tab.dramas[1] })!!.itemView.performClick()
        // The player is built from the intent the row click started, and the episode cell is found
        // by its label text.
        val player = Robolectric.buildActivity(ShortVideoActivity::class.java, shadowOf(tab.requireActivity()).nextStartedActivity).setup()
        find(player.get().window.decorView, "第3集")!!.performClick()
        @Suppress("DEPRECATION") player.get().onBackPressed()
        // The list is checked only after the player has gone through back and a full pause, stop
        // and destroy.
        player.pause().stop().destroy()
        idleUntil { tab.dramas[1].index == 3 }
        assertEquals(3, tab.dramas[1].index)
    }
}
