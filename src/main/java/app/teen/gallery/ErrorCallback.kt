/*
 * Runs the callback on any error, null included, ignoring the throwable.
 */
package app.teen.gallery

class ErrorCallback(
    private val callback: () -> Unit
) : suspend (Throwable?) -> Unit {
    override suspend fun invoke(it: Throwable?) {
        callback.invoke()
    }
}
