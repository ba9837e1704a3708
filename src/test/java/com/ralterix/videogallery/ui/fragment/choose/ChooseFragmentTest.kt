package com.ralterix.videogallery.ui.fragment.choose

import android.os.Looper
import app.net.ApiClient
import app.net.SuccessResult
import com.google.android.material.tabs.TabLayout
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.net.bean.MovieBean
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
class ChooseFragmentTest {
    // App.onCreate starts Koin for each test's application
    @After fun stop() = stopKoin()

    private lateinit var choose: ChooseFragment

    /** Runs [action] (if any), then idles the main looper until the server's next list arrives. */
    private fun answered(action: () -> Unit = {}) {
        val before = if (this::choose.isInitialized) choose.viewModel.channelData.value else null
        action()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (this::choose.isInitialized && choose.viewModel.channelData.value.let { it != null && it !== before }) return
            Thread.sleep(20)
        }
    }

    private fun pick(tabs: TabLayout, name: String) = answered {
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == name }.select()
    }

    @Test
    fun areaAndYearNarrowTheListToMatchingMovies() {
        val server = StubServer(ServerSocket(0).use { it.localPort }, "peoplefilm").start()
        setKoinProperty("host", "http://127.0.0.1:${server.port}/")
        setKoinProperty("requestKey", "peoplefilm")
        setKoinProperty("flavour", "peoplefilm")
        val login = runBlocking { ApiClient.request<LoginResp> { ApiClient.apiService.registerTourist(hashMapOf()) } }
        UserInfoManager.saveUserToken((login as SuccessResult<LoginResp>).data.token)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        choose = activity.tabFragments[1] as ChooseFragment
        answered { activity.dataBinding.tabLayout.getChildAt(1).performClick() }
        val binding = choose.dataBinding
        pick(binding.mustTypeTab, "Comedy")
        pick(binding.mustAreaTab, "USA")
        pick(binding.mustYearTab, "2023")
        server.stop()
        assertEquals(listOf("Hidden Bridge", "River Bridge"), choose.adapter!!.sourceData.map { (it as MovieBean).title })
    }
}
