package app.ads

/**
 * Runnable that invokes [callback]; [type] tells the posting site.
 */
internal class AdCallbackRunnable(
    private val callback: () -> Unit,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            // Every type ends with callback(); the number only tags the posting site.
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> callback()
            else -> {
                callback()
            }
        }
    }
}
