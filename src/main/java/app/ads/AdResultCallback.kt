package app.ads

/**
 * The ad SDK's init state (AdSdk.initState), which the splash screen follows: idle until the ad
 * switch is loaded, ready when the user's consent is needed first, done when the SDK is set up.
 */
sealed interface AdResultCallback

object IdleSplashState : AdResultCallback

object AdInitReady : AdResultCallback

object AdInitDone : AdResultCallback
