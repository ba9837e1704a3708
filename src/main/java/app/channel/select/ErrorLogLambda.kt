/*
 * Prints the stack trace of a failed call, then runs the supplied failure callback.
 */
package app.channel.select

internal class ErrorLogLambda(private val onFailure: () -> Unit) {
    operator fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        onFailure.invoke()
    }
}
