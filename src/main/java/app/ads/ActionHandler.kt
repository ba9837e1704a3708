package app.ads

/** The splash consent step's outcome: agreed (the start goes on) or refused. */
interface ActionHandler {
    fun onSuccess()
    fun onFailure()
}
