package app.toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.common.AppUtils

/** The pending toast of AppUtils.showToast: the last message, shown by [showRunnable] on the main thread. */
class ToastHolder {
    var message: String? = null
    val showRunnable = Runnable { Toast.makeText(AppUtils.application, message, Toast.LENGTH_SHORT).show() }

    companion object {
        val handler = Handler(Looper.getMainLooper())
    }
}
