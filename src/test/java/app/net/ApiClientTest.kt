package app.net

import server.ServerTest
import com.ralterix.videogallery.net.bean.LoginResp
import com.ralterix.videogallery.net.bean.MovieResp
import com.ralterix.videogallery.utils.UserInfoManager
import com.ralterix.videogallery.utils.setKoinProperty
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiClientTest : ServerTest() {
    @Before
    fun key() = setKoinProperty("requestKey", "peoplefilm")

    private fun call(block: suspend ApiService.() -> Any?) = runBlocking {
        ApiClient.request<Any?> { ApiClient.apiService.block() }
    }

    @Test
    fun filteredPagedListAndCollectRoundTrip() {
        val filter = hashMapOf("videoTypeId" to "1", "sortType" to "score", "sortBy" to "desc", "page" to "2", "pageSize" to "2")
        val page = (call { getMovieList(filter) } as SuccessResult).data as MovieResp
        assertEquals(9, page.total)
        assertEquals(2, page.list.size)
        val all = (call { getMovieList(hashMapOf("videoTypeId" to "1", "sortType" to "score")) } as SuccessResult).data as MovieResp
        assertEquals(all.list.subList(2, 4).map { it.id }, page.list.map { it.id })
        assertTrue(all.list.zipWithNext().all { (a, b) -> a.score >= b.score && a.logo.startsWith("http://127.0.0.1") })

        val login = (call { registerTourist(hashMapOf()) } as SuccessResult).data as LoginResp
        UserInfoManager.saveUserToken(login.token)
        val id = page.list[0].id.toString()
        assertTrue(call { collectMovie(hashMapOf("id" to id)) } is SuccessResult)
        val collected = (call { getMovieList(filter) } as SuccessResult).data as MovieResp
        assertTrue(collected.list[0].is_collect)
        call { cancelCollect(hashMapOf("idStr" to id)) }
        assertEquals(0, ((call { getCollectList(hashMapOf()) } as SuccessResult).data as com.ralterix.videogallery.net.bean.CollectResp).total)
    }

    @Test
    fun wrongRequestKeyFails() {
        setKoinProperty("requestKey", "wrongkey")
        val result = call { getMovieList(hashMapOf("page" to "1")) }
        assertTrue(result.toString(), result is FailureResult)
    }
}
