/*
 * Logs through CrashManager.broadcastTree, setting the tag on each registered logger before every
 * message; TAG_LOGGER holds a separate DebugTree.
 */
package app.log

object LogUtil {

    val TAG_LOGGER = DebugTree()

    @JvmStatic
    fun debug(tag: String, message: String?, vararg args: Any?) {
        val logger = CrashManager.broadcastTree
        logger.setTag(tag)
        logger.debug(message, *args)
    }

    @JvmStatic
    fun info(tag: String, message: String?, vararg args: Any?) {
        val logger = CrashManager.broadcastTree
        logger.setTag(tag)
        logger.info(message, *args)
    }
}
