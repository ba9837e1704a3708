/*
 * On a successful collect request, posts the returned item ids and the checked flag over the
 * default EventBus; the UI callback runs whether or not it succeeded.
 */
package app.account

import app.net.ApiResult
import app.net.SuccessResult
import com.ralterix.videogallery.event.CollectEvent
import com.ralterix.videogallery.net.bean.CollectResp
import org.greenrobot.eventbus.EventBus

suspend fun collectResult(
    result: ApiResult<*>,
    isChecked: Boolean,
    updateUi: () -> Unit
) {
    if (result is SuccessResult) {
        val idList = (result.data as CollectResp).list.map { it.id }
        EventBus.getDefault().post(CollectEvent(isChecked, ArrayList(idList)))
    }
    updateUi()
}
