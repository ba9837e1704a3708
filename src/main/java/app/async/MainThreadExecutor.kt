/*
 * Runs each command on the main thread by posting it to a Handler on the main Looper. Every mode
 * takes the same path, and posting queues the command even when execute is called from the main
 * thread.
 */
package app.async

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class MainThreadExecutor(
    val mode: Int,
) : Executor {

    val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> {
                handler.post(command)
            }

            else -> {
                handler.post(command)
            }
        }
    }


}
