package app.ads

/** A consent step's outcome: accepted (afterCall runs, the flow goes on) or refused (the app ends). */
interface ActionHandler {
    fun onAccept(afterCall: () -> Any?)
    fun killApp()
}
