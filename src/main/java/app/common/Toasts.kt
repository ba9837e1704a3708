package app.common

import android.app.ActivityThread
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** Shows message as a short toast, posted to the main thread; an empty message shows nothing. */
fun showToast(message: String?) {
    if (message.isNullOrEmpty()) return
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(ActivityThread.currentApplication(), message, Toast.LENGTH_SHORT).show()
    }
}

/** The receiver as a short toast, as [showToast] shows it. */
@JvmName("showToastOf")
fun String.showToast() = showToast(this)
