package app.ads

/**
 * What [AdLoader.load] returns: [SuccessResult] or [ErrorInfo].
 */
sealed interface AdLoadResult
