package app.log

import android.view.ViewTreeObserver

class GlobalLayoutRunner : ViewTreeObserver.OnGlobalLayoutListener {
    private val callback: () -> Unit
    private val type: Int

    constructor(callback: () -> Unit, type: Int) {
        this.callback = callback
        this.type = type
    }

    /**
     * Runs the callback on every layout pass while registered; type never changes behaviour.
     */
    override fun onGlobalLayout() {
        when (this.type) {
            0 -> callback()
            else -> callback()
        }
    }
}
