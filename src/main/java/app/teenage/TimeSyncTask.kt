/*
 * Fetches the current time from timeUrlKoin on the IO dispatcher and sets the manager's clock
 * source. It then invokes the callback after a success, a non-success result or a thrown error
 * alike.
 */
package app.teenage

import app.net.ApiClient
import app.net.SuccessResult
import com.ralterix.videogallery.teenage.TeenageModeManager
import com.ralterix.videogallery.utils.timeUrlKoin
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 时间同步任务
 *
 * 从网络获取当前时间并同步到青少年模式管理器
 */
class TimeSyncTask(
    private val manager: TeenageModeManager,
    private val callback: () -> Unit
) {

    suspend fun sync() {
        runCatching {
            withContext(Dispatchers.IO) {
                ApiClient.request<String> {
                    ApiClient.apiService.getUrl(timeUrlKoin, hashMapOf())
                }
            }
        }.onSuccess {
            when (it) {
                is SuccessResult -> {
                    // The response text becomes the server clock value, which the timer loop then
                    // advances by tickInterval each tick.
                    manager.serverTime = it.data.toLong()
                    manager.useLocalTime = false
                }
                else -> {
                    manager.useLocalTime = true
                }
            }
            callback.invoke()
        }.onFailure {
            // Cancellation is rethrown so the launching scope sees it, and in that case the
            // callback is not invoked.
            if (it is CancellationException) throw it
            manager.useLocalTime = true
            callback.invoke()
        }
    }
}
