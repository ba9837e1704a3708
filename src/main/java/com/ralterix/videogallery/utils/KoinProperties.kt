/*
 * Resolves every named setting in one fixed order: a value set through setKoinProperty comes
 * first, then a property of the running Koin container, then the bundled host.properties, and
 * finally an empty string. The getters below look the value up again on each read, so an override
 * applies from the next read onward. modelKoin is the exception and reads Build.MODEL instead. The
 * flavour checks compare one setting against fixed names, so at most one of them is true.
 */
package com.ralterix.videogallery.utils

import android.app.ActivityThread
import android.content.Context
import android.os.Build
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.context.GlobalContext

/**
 * The app's settings: Koin properties once App has loaded them (src/main/assets/{ad,project,host}.properties),
 * else assets/host.properties read through the application context. setKoinProperty points one setting at
 * another value (a test's server port).
 */
private val overrides = ConcurrentHashMap<String, String>()

/**
 * Loaded only on the first fallback read. A missing or unreadable asset is swallowed by
 * runCatching and leaves an empty Properties.
 */
private val assetProperties by lazy {
    Properties().apply { runCatching { appContext.assets.open("host.properties").use { load(it) } } }
}

/**
 * Read from the current process's application through the framework's ActivityThread, so no
 * Context has to be passed in.
 */
val appContext: Context get() = ActivityThread.currentApplication()

/**
 * Kept in a ConcurrentHashMap, so calls from several threads are allowed. Nothing in this file
 * removes an override once it is set.
 */
fun setKoinProperty(key: String, value: String) {
    overrides[key] = value
}

/**
 * Example: before Koin starts, GlobalContext.getOrNull() is null, so "host" is read from the
 * asset. A key found nowhere gives "".
 */
fun getKoinProperty(key: String): String =
    overrides[key] ?: GlobalContext.getOrNull()?.getProperty<String>(key) ?: assetProperties.getProperty(key, "")

/**
 * None of these getters caches its value; each read runs getKoinProperty again.
 */
val hostKoin: String get() = getKoinProperty("host")
val requestKeyKoin: String get() = getKoinProperty("requestKey")
val adHostKoin: String get() = getKoinProperty("adHost")
val extraInfoHostKoin: String get() = getKoinProperty("extraInfoHost")
val timeUrlKoin: String get() = getKoinProperty("timeUrl")
val projectIdKoin: String get() = getKoinProperty("projectId")
val appClientKoin: String get() = getKoinProperty("appClient")
val channelKoin: String get() = getKoinProperty("channel")
val versionKoin: String get() = getKoinProperty("version")
val sdkApiVisionKoin: String get() = getKoinProperty("sdkApiVision")
val umengKeyKoin: String get() = getKoinProperty("umengKey")
val wxAppIdKoin: String get() = getKoinProperty("wxAppId")
val serviceUrlKoin: String get() = getKoinProperty("serviceUrl")
val policyUrlKoin: String get() = getKoinProperty("policyUrl")
val deviceIdKoin: String get() = getKoinProperty("deviceId")
val modelKoin: String get() = Build.MODEL
val appIdKoin: String get() = getKoinProperty("appId")
val splashAdKoin: String get() = getKoinProperty("splashAd")
val rewardAdKoin: String get() = getKoinProperty("rewardAd")
val interstitialAdKoin: String get() = getKoinProperty("interstitialAd")
val feedAdKoin: String get() = getKoinProperty("feedAd")
val fullAdKoin: String get() = getKoinProperty("fullAd")
// The short-drama SDK's settings asset, handed to DJXSdk.init.
val sdkSettingsConfig: String get() = getKoinProperty("sdkSettingsConfig")

// One setting, "flavour", picks the variant; "showVideo" turns the real-people video tab on.
private val flavour: String get() = getKoinProperty("flavour")

/**
 * These are exact, case-sensitive comparisons, so an unset flavour matches none of them.
 */
fun isBtFilm(): Boolean = flavour == "btfilm"
fun isHappyFilm(): Boolean = flavour == "happyfilm"
fun isLatestFilm(): Boolean = flavour == "latestfilm"
fun isNationalFilm(): Boolean = flavour == "nationalfilm"
fun isPeopleFilm(): Boolean = flavour == "peoplefilm"
fun isRealPeoplefilm(): Boolean = flavour == "realpeoplefilm"
/**
 * Only the exact text "true" counts; "True" or "1" is false.
 */
fun isShowVideo(): Boolean = getKoinProperty("showVideo") == "true"
