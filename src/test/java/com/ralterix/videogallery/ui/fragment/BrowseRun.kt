package com.ralterix.videogallery.ui.fragment

import android.os.Looper
import app.net.ApiClient
import app.net.SuccessResult
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.ui.activity.MainActivity
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.setKoinProperty
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.startServer

/** Test support: the server replacement, a tourist token and MainActivity of [flavour], with tab [tab] clicked. */
fun startMain(flavour: String, tab: Int): Pair<MainActivity, StubServer> {
    val server = startServer()
    setKoinProperty("flavour", flavour)
    val login = runBlocking { ApiClient.request<LoginResp> { ApiClient.apiService.registerTourist(hashMapOf()) } }
    UserInfoManager.saveUserToken((login as SuccessResult<LoginResp>).data.token)
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    activity.dataBinding.tabLayout.getChildAt(tab).performClick()
    return activity to server
}

/** Idles the main looper (answers arrive on other threads) until [done]. */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    assertTrue("timed out", done())
}
