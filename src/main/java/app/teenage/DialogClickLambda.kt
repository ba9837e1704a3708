/*
 * Single callback type whose index picks one of six unrelated actions. For each branch, dialog and
 * callback are cast to what that branch needs, and p1 to its argument type, so a wrong type for
 * the index fails with ClassCastException. Every branch except index 2 returns Unit.
 */
package app.teenage

import android.view.View
import com.ralterix.videogallery.net.bean.UserInfoResp
import com.ralterix.videogallery.ui.activity.login.BindPhoneActivity
import com.ralterix.videogallery.ui.activity.personal.PersonalActivity
import com.ralterix.videogallery.widget.dialog.CustomDialog
import android.os.Handler
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.sync.Mutex
import java.io.IOException

class DialogClickLambda(
    val index: Int,
    val dialog: Any?,
    val callback: Any?
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                (p1 as View)
                val customDialog = dialog as CustomDialog
                customDialog.dismiss()
                (callback as Function0<Unit>).invoke()
            }
            1 -> {
                (p1 as View)
                // Index 1 opens phone binding only when the user's mobile is empty; with a number
                // present the click does nothing.
                if ((dialog as UserInfoResp).mobile.isEmpty()) {
                    BindPhoneActivity.start(callback as PersonalActivity)
                }
            }
            // Index 2 compares the selector's result on p1 against callback; compareValues orders
            // null first, so a null result against a non-null key gives -1.
            2 -> return compareValues(
                (dialog as Function1<Any?, Any?>).invoke(p1) as Comparable<*>?,
                callback as Comparable<*>?
            )
            3 -> {
                (p1 as Throwable?)
                (dialog as Handler).removeCallbacks(callback as Runnable)
            }
            4 -> {
                (p1 as Throwable?)
                (dialog as Mutex).unlock(callback)
            }
            else -> {
                (p1 as IOException)
                val commandInfo = dialog as Any
                val pending = callback as CompletableJob
                // complete() runs while holding the guard's monitor, so it is serialized with
                // any block synchronized on the same guard.
                synchronized(commandInfo) {
                    pending.complete()
                }
            }
        }
        return Unit
    }
}
