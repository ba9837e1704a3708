/*
 * Coroutine error handler: prints the throwable's stack trace, then calls onDone.
 */
package app.channel.select

/**
 * 打印异常后执行 onDone 的协程回调。
 */
internal class ErrorLogCoroutine(
    private val onDone: () -> Unit,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(th: Throwable) {
        th.printStackTrace()
        onDone()
    }
}
