package com.ralterix.videogallery.utils

import android.app.ActivityThread
import android.content.Context
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.context.GlobalContext

/**
 * The app's settings: Koin properties once App has loaded them, else assets/host.properties read through the
 * application context. setKoinProperty points one setting at another value (a test's server port).
 */
private val overrides = ConcurrentHashMap<String, String>()

private val assetProperties by lazy {
    Properties().apply { runCatching { appContext.assets.open("host.properties").use { load(it) } } }
}

val appContext: Context get() = ActivityThread.currentApplication()

fun setKoinProperty(key: String, value: String) {
    overrides[key] = value
}

fun getKoinProperty(key: String): String =
    overrides[key] ?: GlobalContext.getOrNull()?.getProperty<String>(key) ?: assetProperties.getProperty(key, "")

fun getHostKoin() = getKoinProperty("host")
fun getRequestKeyKoin() = getKoinProperty("requestKey")
fun getAdHostKoin() = getKoinProperty("adHost")
fun getExtraInfoHostKoin() = getKoinProperty("extraInfoHost")
fun getProjectIdKoin() = getKoinProperty("projectId")
fun getAppClientKoin() = getKoinProperty("appClient")
fun getChannelKoin() = getKoinProperty("channel")
fun getVersionKoin() = getKoinProperty("version")
// The short-drama SDK's settings asset, handed to DJXSdk.init.
val sdkSettingsConfig: String get() = getKoinProperty("sdkSettingsConfig")
