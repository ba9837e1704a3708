package ad.splash

/** Marks the cold-start splash screen, which SplashAdManager tells apart from the app's screens. */
interface SplashLaunchable
