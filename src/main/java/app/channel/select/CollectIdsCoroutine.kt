/*
 * Handles a collect request result: success calls onLoading and posts the parsed ids; failure or
 * error calls onDone.
 */
package app.channel.select

import app.net.ApiResult
import app.net.ErrorResult
import app.net.FailureResult
import app.net.SuccessResult
import com.ralterix.videogallery.event.CollectEvent
import org.greenrobot.eventbus.EventBus

/**
 * 请求结果回调：成功时把逗号分隔的 id 串转成整数列表，
 * 以 CollectEvent(false, ArrayList(ids)) 发出。
 *
 * SuccessResult：先执行 onLoading，再发事件；FailureResult / ErrorResult：执行 onDone。
 */
class CollectIdsCoroutine(
    private val onLoading: () -> Unit,
    private val idsCsv: String,
    private val onDone: () -> Unit,
) : suspend (ApiResult<*>) -> Unit {

    override suspend fun invoke(apiResult: ApiResult<*>) {
        // Results of any other type trigger neither callback.
        when (apiResult) {
            is SuccessResult<*> -> {
                onLoading()
                // Example: "3,17,5" becomes [3, 17, 5]; an empty string or non-numeric part makes
                // toInt throw after onLoading has run, so no event is posted.
                idsCsv
                    .split(",")
                    .map { it.toInt() }
                    .also { ids ->
                        EventBus.getDefault().post(CollectEvent(false, ArrayList(ids)))
                    }
            }

            is FailureResult -> onDone()

            is ErrorResult -> onDone()

            else -> Unit
        }
    }
}
