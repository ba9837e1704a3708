/*
 * Error handler for API flows that turns any thrown error into a result emitted downstream.
 */
package app.result

import app.concurrent.wrapError
import kotlinx.coroutines.flow.FlowCollector

/**
 * API协程 错误处理
 */
object ApiFlowErrorLambda {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult>,
        error: Throwable
    ) {
        // The throwable is converted by wrapError into an ApiResult, so collectors receive a value
        // instead of an exception.
        collector.emit(wrapError(error))
    }
}
