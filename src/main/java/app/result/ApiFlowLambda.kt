/*
 * Drives one API call as a flow, emitting a loading state first. It then emits either an error
 * built from the response code and message, or a success carrying the response data. Exceptions
 * thrown by request or mapper are not caught here.
 */
package app.result

import com.ralterix.android.ad.network.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * API协程流
 */
class ApiFlowLambda(
    private val request: suspend () -> ApiResponse<*>,
    private val mapper: suspend (ApiResponse<*>) -> Unit
) {

    suspend operator fun invoke(
        collector: FlowCollector<ApiResult>,
    ) {
        collector.emit(LoadingState())
        val response = request()
        // On an unsuccessful response the mapper is skipped, so its side effects run only for
        // successful responses.
        if (!response.isSuccessful()) {
            collector.emit(ErrorState(BusinessException(response.code, response.msg)))
            return
        }
        // The mapper runs before the success state is emitted, so its side effects are finished by
        // the time collectors see the data.
        mapper(response)
        collector.emit(SuccessState(response.data))
    }
}
