package app.net

/** What ApiClient.request gives back: SuccessResult (code 200), FailureResult (another code) or ErrorResult (thrown). */
sealed class ApiResult<out T>
