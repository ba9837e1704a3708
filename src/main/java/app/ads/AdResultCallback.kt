package app.ads

/**
 * A state of the ad SDK's start-up, as AdSdk.initState emits it.
 */
interface AdResultCallback

/** Nothing decided yet. */
object IdleSplashState : AdResultCallback

/** The privacy consent is still to be asked. */
object AdInitReady : AdResultCallback

/** The SDK is initialised (or the device is served local ads); the splash may load. */
object AdInitDone : AdResultCallback
