package com.ralterix.videogallery.utils

import android.os.Build

// The settings of KoinProperties.kt under the property names the network layer reads.
val hostKoin get() = getHostKoin()
val requestKeyKoin get() = getRequestKeyKoin()
val projectIdKoin get() = getProjectIdKoin()
val appClientKoin get() = getAppClientKoin()
val channelKoin get() = getChannelKoin()
val versionKoin get() = getVersionKoin()
val deviceIdKoin get() = getKoinProperty("deviceId")
val modelKoin: String get() = Build.MODEL ?: ""
