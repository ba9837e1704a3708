package app.log

import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Device features the ad code checks. Written from its callers (SplashAdLoadTask).
 */
object FeatureFlags {
    /** The full-screen gesture setting "force_fsg_nav_bar" is a Xiaomi one. */
    val supportsGestureNavSetting = AtomicBoolean(Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true))
}
