package app.result

/**
 * 加载状态
 */
data class LoadingState(val data: Any? = null) : ApiResult
