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

    // Equal for the same callback and type, so removeOnGlobalLayoutListener with a new instance
    // (DismissClickListener) takes off the registered one.
    override fun equals(other: Any?) = other is GlobalLayoutRunner && other.callback == callback && other.type == type

    override fun hashCode() = 31 * callback.hashCode() + type
}
