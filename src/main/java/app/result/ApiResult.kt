package app.result

/** The state of an ad-server call: LoadingState, SuccessState or ErrorState. */
interface ApiResult
