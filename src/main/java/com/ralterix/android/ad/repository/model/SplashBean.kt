package com.ralterix.android.ad.repository.model

/**
 * A local splash ad from app/ad/randomAdSplash: up to three images, an optional shake to open
 * (accelerometer magnitude [trigger], x-y angle [angle] in degrees) and its jump.
 */
data class SplashBean(
    val img1_url: String? = null,
    val img2_url: String? = null,
    val img3_url: String? = null,
    val isShakeEnabled: Boolean = false,
    val trigger: Int = 0,
    val angle: Int = 0,
    val jump_url: String? = null,
    val jump_type: String? = null,
)
