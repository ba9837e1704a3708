package app.config

import com.ralterix.videogallery.utils.getKoinProperty

/** The splash rule: at least splashShowInterval ms between two splash ads (setting "splashShowInterval", ad.properties). */
class SplashConfig {
    val splashShowInterval: Long get() = getKoinProperty("splashShowInterval").toLongOrNull() ?: 0L
}
