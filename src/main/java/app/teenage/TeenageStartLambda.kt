package app.teenage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import channel.ActionHolder
import channel.SentinelHolder
import com.ralterix.videogallery.teenage.TeenageActivity
import coroutine.CoroutineUtils
import com.ralterix.videogallery.widget.dialog.CustomDialog
import kotlin.coroutines.CoroutineContext

class TeenageStartLambda(
    val index: Int,
    val context: Any?,
    val dialog: Any?,
    val onClose: Any?
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // As in DialogClickLambda, the index fixes the expected types of context, dialog and
        // onClose.
        when (index) {
            0 -> {
                (p1 as View)
                val activity: Context = context as Activity
                // The teenage screen is started first, and then the dialog is dismissed and
                // onClose runs.
                activity.startActivity(Intent(activity, TeenageActivity::class.java))
                (dialog as CustomDialog).dismiss()
                (onClose as Function0<Unit>).invoke()
            }
            1 -> {
                (p1 as Throwable?)
                // When context is the sentinel, this branch does nothing and returns Unit.
                if (context !== SentinelHolder.SENTINEL) {
                    val action = (dialog as ActionHolder).action
                    com.ss.ttvideoengine.a_2.u(onClose)
                    throw NullPointerException()
                }
            }
            else -> {
                (p1 as Throwable?)
                val function = context as Function1<Any?, Unit>
                val callbackContext = onClose as CoroutineContext
                val failure = com.bumptech.glide.d.s(function, dialog, null)
                // A null result means nothing is reported. Otherwise it goes to handleError with
                // the coroutine context.
                if (failure != null) {
                    CoroutineUtils.handleError(callbackContext, failure)
                }
            }
        }
        return Unit
    }
}
