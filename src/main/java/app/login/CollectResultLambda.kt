/*
 * On a successful result, gathers the id of each entry in the CollectResp list and posts them with
 * the isCollect flag in a CollectEvent; dismiss runs either way.
 */
package app.login

import app.net.ApiResult
import app.net.SuccessResult
import com.ralterix.videogallery.event.CollectEvent
import com.ralterix.videogallery.net.bean.CollectResp
import org.greenrobot.eventbus.EventBus

suspend fun CollectResultLambda(result: ApiResult<*>, isCollect: Boolean, dismiss: () -> Unit) {
    if (result is SuccessResult<*>) {
        val ids: ArrayList<Int> = ArrayList()
        for (entity in (result.data as CollectResp).list) {
            ids.add(entity.id)
        }
        EventBus.getDefault().post(CollectEvent(isCollect, ids))
    }
    dismiss()
}
