/*
 * Exercises SearchActivity through searching by editor action and by button, paging, hot keywords
 * per flavour, blank input and clearing history. setUp fixes the request key and seeds the stored
 * history with the single entry old. It then reloads SearchHistoryHelper, so every test starts
 * from exactly that history. waitFor idles the main looper between short sleeps and asserts at the
 * end, so a timeout fails the test there.
 */
package com.ralterix.videogallery.ui.activity.search

import server.ServerTest
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.utils.MMKVUtil
import com.ralterix.videogallery.utils.SearchHistoryHelper
import com.ralterix.videogallery.utils.getKoinProperty
import com.ralterix.videogallery.utils.setKoinProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchActivityTest : ServerTest() {
    @Before
    fun setUp() {
        setKoinProperty("requestKey", "peoplefilm")
        MMKVUtil.save("SEARCH_HISTORY", "{\"history\":[\"old\"]}")
        // init reads back the value saved just above, so it must run after the save.
        SearchHistoryHelper.init()
    }

    private fun launch(): SearchActivity = Robolectric.buildActivity(SearchActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)).setup().get()

    /**
     * Up to 1000 rounds of 20 ms, about 20 seconds, followed by a final assertion so that a
     * timeout fails here.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /**
     * The recommend page holds the history list; first() throws if that fragment has not been
     * attached.
     */
    private fun recommend(act: SearchActivity) =
        act.supportFragmentManager.fragments.filterIsInstance<SearchRecommendFragment>().first()

    @Test
    fun searchListsTitleAndPutsItFirstInHistory() {
        val act = launch()
        act.dataBinding.searchEditText.setText("Golden Dream")
        act.dataBinding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val result = act.resultFragment
        waitFor { result.movies.isNotEmpty() }
        assertEquals(listOf("Golden Dream"), result.movies.map { it.title })
        // The new term goes ahead of the seeded one, giving two entries.
        waitFor { recommend(act).historyList.size == 2 }
        assertEquals(listOf("Golden Dream", "old"), recommend(act).historyList)
    }

    @Test
    fun loadMoreAppendsTheSecondPage() {
        val act = launch()
        act.dataBinding.searchEditText.setText("e")
        act.dataBinding.searchButton.performClick()
        val result = act.resultFragment
        // The one-letter query fills a first page of 10. Loading more appends 8, for 18 in all,
        // and every title must still contain the letter, ignoring case.
        waitFor { result.movies.size == 10 }
        result.onLoadMore(result.dataBinding.refreshLayout)
        waitFor { result.movies.size == 18 }
        assertTrue(result.movies.all { it.title.contains("e", true) })
    }

    @Test
    fun hotKeywordsShowInTheFlavoursThatListThem() {
        // The flavour is a shared Koin property, so it is saved here and put back at the end.
        val flavour = getKoinProperty("flavour")
        setKoinProperty("flavour", "happyfilm")
        val hot = recommend(launch()).dataBinding.root.findViewById<RecyclerView>(R.id.must_hot_search_recycler)!!
        // Under happyfilm, ten hot keywords must be bound and the first row laid out.
        waitFor { hot.adapter?.itemCount == 10 && hot.findViewHolderForAdapterPosition(0) != null }
        setKoinProperty("flavour", flavour)
    }

    @Test
    fun blankTextIsNotSearched() {
        val act = launch()
        act.dataBinding.searchEditText.setText("  ")
        // performSearch is called directly; text of only spaces must leave the pager on page 0 and
        // the history unchanged.
        act.performSearch()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, act.dataBinding.viewPager.currentItem)
        assertEquals(listOf("old"), recommend(act).historyList)
    }

    @Test
    fun clearingHistoryEmptiesTheTags() {
        val act = launch()
        val fragment = recommend(act)
        // The seeded history shows as exactly one tag.
        waitFor { fragment.dataBinding.historyFlowLayout.childCount == 1 }
        fragment.dataBinding.deleteHistoryView.performClick()
        // Confirms through the button of the dialog that the delete view opened.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.must_confirm_tv)!!.performClick()
        waitFor { fragment.dataBinding.historyFlowLayout.childCount == 0 }
        assertTrue(fragment.historyList.isEmpty())
    }
}
