/*
 * Callback whose index selects one of three actions over the same three untyped slots, whose roles
 * change per branch. Index 0 handles a dialog click. Indices 1 and 2 run a one-argument function
 * and route any throwable it raises to handleCoroutineException instead of letting it escape
 * invoke.
 */
package app.teenage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.ralterix.videogallery.teenage.TeenageActivity
import com.ralterix.videogallery.widget.dialog.CustomDialog
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

class TeenageStartLambda(
    val index: Int,
    val context: Any?,
    val dialog: Any?,
    val onClose: Any?
) : Function1<Any?, Any> {
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                (p1 as View)
                // The activity starts before the dialog is dismissed, and onClose runs last.
                val activity: Context = context as Activity
                activity.startActivity(Intent(activity, TeenageActivity::class.java))
                (dialog as CustomDialog).dismiss()
                (onClose as Function0<Unit>).invoke()
            }
            1 -> {
                (p1 as Throwable?)
                // When context is null, this branch does nothing and returns Unit. Otherwise
                // dialog's action gets context, and a failure goes to the coroutine context.
                if (context != null) {
                    val action = dialog as Function1<Any?, Unit>
                    // If onClose is not a CoroutineContext, EmptyCoroutineContext receives the
                    // failure.
                    runCatching { action(context) }.exceptionOrNull()?.let { handleCoroutineException(onClose as? CoroutineContext ?: EmptyCoroutineContext, it) }
                }
            }
            else -> {
                (p1 as Throwable?)
                // Here the slots swap roles: context holds the function, dialog its argument and
                // onClose the coroutine context. The casts are unconditional, so neither context
                // nor onClose may be null.
                val function = context as Function1<Any?, Unit>
                val callbackContext = onClose as CoroutineContext
                val failure = runCatching { function(dialog) }.exceptionOrNull()
                if (failure != null) {
                    handleCoroutineException(callbackContext, failure)
                }
            }
        }
        return Unit
    }
}
