package app.teenage

/**
 * Told by TeenageModeHelper and the timer loop when teenage mode is switched and when the forbidden period ends.
 */
interface TeenageModeListener {
    fun onTeenageModeChanged(enabled: Boolean)

    /** The forbidden period has ended. */
    fun onAdClosed() {}

    fun onLogoutComplete() {}
}
