package app.setting.request

/**
 * Error path of SettingViewModel.launchRequest: onComplete runs whatever the throwable.
 */
class ErrorHandlerBlock(private val onComplete: () -> Unit) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        onComplete()
    }
}
