package com.ralterix.videogallery.utils

import android.os.Build
import org.koin.java.KoinJavaComponent.getKoin

// Settings loaded as Koin properties from src/main/assets/{ad,project,host}.properties.
private fun koinProperty(key: String): String = getKoin().getProperty(key, "")

val channelKoin: String get() = koinProperty("channel")
val versionKoin: String get() = koinProperty("version")
val appClientKoin: String get() = koinProperty("appClient")
val projectIdKoin: String get() = koinProperty("projectId")
val sdkApiVisionKoin: String get() = koinProperty("sdkApiVision")
val umengKeyKoin: String get() = koinProperty("umengKey")
val wxAppIdKoin: String get() = koinProperty("wxAppId")
val serviceUrlKoin: String get() = koinProperty("serviceUrl")
val policyUrlKoin: String get() = koinProperty("policyUrl")
val deviceIdKoin: String get() = koinProperty("deviceId")
val modelKoin: String get() = Build.MODEL
val appIdKoin: String get() = koinProperty("appId")
val splashAdKoin: String get() = koinProperty("splashAd")
val rewardAdKoin: String get() = koinProperty("rewardAd")
val interstitialAdKoin: String get() = koinProperty("interstitialAd")
val feedAdKoin: String get() = koinProperty("feedAd")
val fullAdKoin: String get() = koinProperty("fullAd")

// One setting, "flavour", picks the variant; "showVideo" turns the real-people video tab on.
private val flavour: String get() = koinProperty("flavour")

fun isBtFilm(): Boolean = flavour == "btfilm"
fun isHappyFilm(): Boolean = flavour == "happyfilm"
fun isLatestFilm(): Boolean = flavour == "latestfilm"
fun isNationalFilm(): Boolean = flavour == "nationalfilm"
fun isPeopleFilm(): Boolean = flavour == "peoplefilm"
fun isRealPeoplefilm(): Boolean = flavour == "realpeoplefilm"
fun isShowVideo(): Boolean = koinProperty("showVideo") == "true"
