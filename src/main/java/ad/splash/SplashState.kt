package ad.splash

/**
 * The state SplashAdManager keeps for the hot splash: it opens one on return from the background
 * unless a splash is loading or showing.
 */
sealed interface SplashState

/** Set when a splash screen ends; a later return may show a hot splash. */
object IdleStateValue : SplashState

/** Set when a cold splash screen is created. */
object ResetStateValue : SplashState

/** A splash ad is being loaded. */
object LoadingState : SplashState

/** A splash ad is on screen. */
object ShowingState : SplashState
