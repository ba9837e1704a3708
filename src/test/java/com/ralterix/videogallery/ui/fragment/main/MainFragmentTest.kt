package com.ralterix.videogallery.ui.fragment.main

import android.os.Looper
import app.net.ApiClient
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.HotMovieBean
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.setKoinProperty
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.koin.core.context.stopKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {
    // App.onCreate starts Koin for each test's application
    @After fun stop() = stopKoin()

    @Test
    fun homeTabShowsServerTabsAndHotMovies() {
        val server = StubServer(ServerSocket(0).use { it.localPort }, "peoplefilm").start()
        setKoinProperty("host", "http://127.0.0.1:${server.port}/")
        setKoinProperty("requestKey", "peoplefilm")
        setKoinProperty("flavour", "peoplefilm")
        val login = runBlocking { ApiClient.request<LoginResp> { ApiClient.apiService.registerTourist(hashMapOf()) } }
        UserInfoManager.saveUserToken((login as SuccessResult<LoginResp>).data.token)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.tabFragments[0] as MainFragment
        var selected: SelectedFragment? = null
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            selected = home.childFragmentManager.fragments.filterIsInstance<SelectedFragment>().firstOrNull()
            if (selected?.mainAdapter?.extraItems?.isNotEmpty() == true) break
            Thread.sleep(20)
        }
        server.stop()
        val tabs = home.dataBinding.tabLayout
        assertEquals(listOf("精选", "Movie", "Series", "Anime", "Variety"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val hot = selected!!.mainAdapter!!.extraItems.map { it as HotMovieBean }
        assertEquals(listOf("Movie", "Series", "Anime", "Variety"), hot.map { it.sub_name })
        assertEquals("River Garden", hot[0].list[0].title)
    }
}
