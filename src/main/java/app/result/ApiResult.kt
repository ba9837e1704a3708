package app.result

/** The outcome of an ad-server step (the ad switch, device info, reports): SuccessState, ErrorState or LoadingState. */
interface ApiResult
