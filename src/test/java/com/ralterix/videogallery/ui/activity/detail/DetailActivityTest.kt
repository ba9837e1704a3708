/*
 * Exercises the movie detail, favourites and history screens against the ServerTest server. setUp
 * sets the request key and flavour, empties the local browsing history, and registers a tourist
 * whose token is saved. Each test therefore begins logged in, with no history. waitFor advances
 * the main looper until a condition holds. history reads the local database and collected asks the
 * server, so the assertions check both what the screens show and what is stored.
 */
package com.ralterix.videogallery.ui.activity.detail

import server.ServerTest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import app.net.ApiClient
import app.net.SuccessResult
import com.ralterix.peoplefilm.R
import com.ralterix.videogallery.bean.HistoryDbBean
import com.ralterix.videogallery.net.bean.CollectResp
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.ui.activity.collect.CollectActivity
import com.ralterix.videogallery.ui.activity.history.HistoryActivity
import com.ralterix.videogallery.utils.DaoHelper
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.ViewClickDelay
import com.ralterix.videogallery.utils.setKoinProperty
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DetailActivityTest : ServerTest() {
    private val ctx = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Set before the registration request, so every request in the test, and the detail
        // layout, use this key and flavour.
        setKoinProperty("requestKey", "peoplefilm")
        setKoinProperty("flavour", "nationalfilm")
        DaoHelper.init(ctx)
        DaoHelper.deleteAllBrowsingHistory()
        val login = runBlocking { ApiClient.request<LoginResp> { ApiClient.apiService.registerTourist(hashMapOf()) } }
        UserInfoManager.saveUserToken((login as SuccessResult).data.token)
    }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 20 ms between checks, about 20 s
     * of real time. If the condition still fails, the final assert reports timed out.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        assertTrue("timed out", check())
    }

    /**
     * Returns whatever the callback has set by the time getAllBrowsingHistory returns. If it has
     * not called back by then, the list is empty.
     */
    private fun history(): List<HistoryDbBean> {
        var list = listOf<HistoryDbBean>()
        DaoHelper.getAllBrowsingHistory { list = it }
        return list
    }

    /**
     * Ids on the server's favourites list. The cast fails the test if the request does not
     * succeed.
     */
    private fun collected(): List<Int> = runBlocking {
        (ApiClient.request<CollectResp> { ApiClient.apiService.getCollectList(hashMapOf()) } as SuccessResult).data.list.map { it.id }
    }

    private fun detail(id: String) =
        Robolectric.buildActivity(DetailActivity::class.java, Intent(ctx, DetailActivity::class.java).putExtra("id", id)).setup().get()

    /**
     * Resets ViewClickDelay.hash before every click, so several clicks in quick succession within
     * one test are each handled.
     */
    private fun click(view: View) {
        ViewClickDelay.hash = 0
        view.performClick()
    }

    @Test
    fun detailShowsServerMovieAndRecordsHistory() {
        val act = detail("4")
        // The detail loads asynchronously, so the test waits for the server's name before it reads
        // the score and the history.
        waitFor { act.dataBinding.mustNameTv.text == "Lost Song" }
        assertEquals("9.8", act.dataBinding.mustScoreTv.text.toString())
        assertEquals(listOf(4L), history().map { it.movieId })
        // national: the star rating and the collect/feedback row show; bt's description entry does not
        assertEquals(4.5f, act.findViewById<RatingBar>(R.id.rating_score)!!.takeIf { it.visibility == View.VISIBLE }!!.rating)
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.any_detail_collect)!!.visibility)
        assertEquals(View.GONE, act.findViewById<View>(R.id.must_desc_any)!!.visibility)
    }

    @Test
    fun failingDetailLeavesScreenEmptyAndNoHistory() {
        // Id 9999 is asked for; the test expects no detail and no history row for it.
        val act = detail("9999")
        // The wait uses isFavorite as its sign that loading has gone far enough. One more idle
        // then drains anything still queued after it.
        waitFor { act.isFavorite }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, act.movieDetail)
        assertTrue(history().isEmpty())
    }

    @Test
    fun collectThenUncollect() {
        val act = detail("2")
        // Both the favourite state and the detail must be loaded before the button is clicked.
        waitFor { act.isFavorite && act.movieDetail != null }
        val button = act.findViewById<View>(R.id.any_detail_collect)!!
        val icon = act.findViewById<ImageView>(R.id.iv_detail_collect)!!
        click(button)
        // isLoaded is waited on after each click: true after collecting, false after uncollecting.
        // The server's list is checked each time as well.
        waitFor { act.isLoaded }
        assertTrue(icon.isSelected)
        assertEquals(listOf(2), collected())
        click(button)
        waitFor { !act.isLoaded }
        assertFalse(icon.isSelected)
        assertTrue(collected().isEmpty())
    }

    @Test
    fun favouritesDeleteTwoSelected() {
        // Three favourites are created on the server first, so the list opens with three rows.
        listOf("1", "2", "3").forEach { id -> runBlocking { ApiClient.request<Any?> { ApiClient.apiService.collectMovie(hashMapOf("id" to id)) } } }
        val act = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        val list = act.dataBinding.recyclerView
        waitFor { act.collectList.size == 3 }
        click(act.dataBinding.mustEditAny)
        val crashes = ArrayList<Throwable>() // an answer's handler that throws ends the app
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Uncaught errors on the test thread are collected instead of ending the run, and the list
        // is checked to be empty at the end.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        click(act.dataBinding.mustDeleteTv) // nothing selected: the server refuses, the list stays
        // Measuring and laying out the RecyclerView creates holders for its first rows. Without
        // that, findViewHolderForAdapterPosition finds no holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The third row, which is left unselected, is the one expected to remain.
        val kept = act.collectList[2].id
        click(act.dataBinding.mustDeleteTv)
        waitFor { act.collectList.size == 1 }
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(listOf(kept), collected())
        assertEquals("删除", act.dataBinding.mustDeleteTv.text.toString()) // the deleted rows are no longer selected
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun historyDeleteOneOfThree() {
        // Opening three details, and waiting for each one to load, writes three history rows.
        listOf("1", "2", "3").forEach { id -> detail(id).also { act -> waitFor { act.movieDetail != null } } }
        val act = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = act.dataBinding.recyclerView
        click(act.dataBinding.mustEditAny)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        click(act.dataBinding.mustDeleteTv)
        // After the delete, a new HistoryActivity is built, so the count comes from the stored
        // history rather than the first screen's list.
        shadowOf(Looper.getMainLooper()).idle()
        val again = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        assertEquals(2, again.dataBinding.recyclerView.adapter!!.itemCount)
        assertEquals(2, history().size)
    }
}
