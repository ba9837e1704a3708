/*
 * Fans each logging call out to every logger in CrashManager.cms, passing the message, exception
 * and arguments unchanged. setTag stores a tag in each of those loggers' threadTag, and LogUtil
 * calls it before each message.
 */
package app.log

/**
 * Logger that forwards every call to all registered loggers.
 */
class BroadcastTree : BaseLogger() {
    override fun debug(message: String?, vararg args: Any?) {
        CrashManager.cms.forEach {
            it.debug(message, *args)
        }
    }

    override fun info(message: String?, vararg args: Any?) {
        CrashManager.cms.forEach {
            it.info(message, *args)
        }
    }

    override fun errorWithException(exception: Exception?, message: String?, vararg args: Any?) {
        CrashManager.cms.forEach {
            it.errorWithException(exception, message, *args)
        }
    }

    override fun error(message: String?, vararg args: Any?) {
        CrashManager.cms.forEach {
            it.error(message, *args)
        }
    }

    override fun errorThrowable(throwable: Throwable?) {
        CrashManager.cms.forEach {
            it.errorThrowable(throwable)
        }
    }
    /**
     * Output happens only in the loggers this class forwards to, so calling write on it directly
     * throws AssertionError.
     */
    override fun write(priority: Int, tag: String?, message: String) {
        throw AssertionError()
    }

    fun setTag(tag: String) {
        CrashManager.cms.forEach { i ->
            i.threadTag.set(tag)
        }
    }
}
