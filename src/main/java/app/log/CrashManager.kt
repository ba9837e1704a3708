package app.log

/**
 * The planted loggers (the "forest"): LogUtil writes through [broadcastTree], which hands each
 * message to every logger planted here.
 */
object CrashManager {
    @Volatile
    var cms: Array<BaseLogger> = emptyArray()
        private set

    val broadcastTree = BroadcastTree()

    fun plant(logger: BaseLogger) {
        synchronized(this) { cms = cms + logger }
    }
}
