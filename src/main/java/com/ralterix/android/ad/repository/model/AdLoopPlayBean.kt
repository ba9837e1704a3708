package com.ralterix.android.ad.repository.model

/**
 * The loop-play patterns of app/ad/getShuquAdPlayConfig, e.g. "101": each load takes the next
 * character, and '1' allows the local ad.
 */
data class AdLoopPlayBean(
    val feedLoopPlay: String? = null,
    val insertLoopPlay: String? = null,
    val splashLoopPlay: String? = null,
    val videoLoopPlay: String? = null,
)
