/*
 * Receives a dialog's result code and forwards it to the response callback. On 200 it advances the
 * flow, and in VIP mode it first marks the VIP dialog as shown. Other codes advance the flow only
 * when proceedOnError is set.
 */
package workflow

import app.actions.ResponseCallback
import com.ralterix.android.ad.repository.localcache.AdLocalCache

class DialogResultListener(
    private val callback: ResponseCallback,
    private val handler: DialogNode,
    private val workFlow: WorkFlow,
    private val proceedOnError: Boolean,
    private val mode: Int
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        callback(code)
        if(code == 200) {
            when(mode) {
                0 -> handler.proceed(workFlow)
                else -> {
                    AdLocalCache.vipDialogShowed = true
                    handler.proceed(workFlow)
                }
            }

        } else if (proceedOnError) {
            handler.proceed(workFlow)
        }
    }
}
