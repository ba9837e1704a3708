/*
 * Prints an error's stack trace, then runs the supplied failure callback.
 */
package app.search.handlers

/**
 * 搜索错误处理器
 */
class SearchErrorHandler(
    private val onFailure: () -> Unit
) {

    /**
     * 处理错误
     */
    fun handle(error: Throwable) {
        error.printStackTrace()
        onFailure()
    }
}
