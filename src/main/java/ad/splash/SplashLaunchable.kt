package ad.splash

/** Marks the cold splash screen, which SplashAdManager leaves to itself. */
interface SplashLaunchable
