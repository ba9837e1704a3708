/*
 * Prints the failure's stack trace first, then runs onFinished, which always follows the print.
 */
package app.channel.select

/**
 * 打印异常后执行 onFinished 的协程回调。
 */
internal class PrintErrorCoroutine(
    private val onFinished: () -> Unit,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(th: Throwable) {
        th.printStackTrace()
        onFinished()
    }
}
