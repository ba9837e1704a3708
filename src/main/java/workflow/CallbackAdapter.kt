/*
 * Wraps a type-erased callback so one invoke entry point casts its argument by mode: modes 0 and 3
 * pass an Int code, 1 and 2 an AdData2, and any other mode a Throwable.
 */
package workflow

import app.ads.AdData2

typealias TypeErasedCallback = (Any?) -> Any?

// 创建一个统一的回调适配器
class CallbackAdapter(
    private val mode: Int,
    private val callback: TypeErasedCallback
) : TypeErasedCallback {
    override fun invoke(args: Any?): Any? = when (mode) {
        0,3 -> invokeWithCode((args as Number).toInt())
        1,2 -> invokeWithResult(args as AdData2)
        else -> invokeWithThrowable(args as Throwable)
    }

    private fun invokeWithCode(code: Int) {
        callback(code)
    }

    private fun invokeWithResult(result: AdData2) {
        callback(result)
    }

    // Returns the callback's result only when it is a Throwable whose message equals e's message
    // or e.toString(); a failed cast or any mismatch yields null.
    private fun invokeWithThrowable(e: Throwable): Throwable? = runCatching {
        (callback(e) as Throwable).takeIf { it.message == e.message || it.message == e.toString() }
    }.getOrNull()
}
