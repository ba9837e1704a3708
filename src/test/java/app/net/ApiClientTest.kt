/*
 * Checks that an API call made while the Koin property requestKey holds a wrong value ends as a
 * FailureResult.
 */
package app.net

import server.ServerTest
import com.ralterix.videogallery.utils.setKoinProperty
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiClientTest : ServerTest() {
    /**
     * Runs one ApiService call on ApiClient.apiService through ApiClient.request and blocks the
     * test thread until the result comes back; Any? accepts any payload.
     */
    private fun call(block: suspend ApiService.() -> Any?) = runBlocking {
        ApiClient.request<Any?> { ApiClient.apiService.block() }
    }

    @Test
    fun wrongRequestKeyFails() {
        setKoinProperty("requestKey", "wrongkey")
        val result = call { getMovieList(hashMapOf("page" to "1")) }
        assertTrue(result.toString(), result is FailureResult)
    }
}
