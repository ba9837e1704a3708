/*
 * Runs onError immediately and adds nothing else.
 */
package app.detail

fun errorCallbackHandler(onError: () -> Unit) {
    onError()
}
