package com.ralterix.android.ad.repository.model

/** The activation plan of v3/report/launch, kept in ReportBehaviorCache. */
data class ReportBehaviorBean(
    val cpmComplete: Int = 0,
    val activatePlan: Int = 0,
    val delayActivateCpm: Int = 0,
    val lowSplashCpmFilter: Int = 0,
    val topAdCount: Int = 0,
    val adValueCount: Int = 0,
    val splashCpmValue: Int = 0,
    val videoCpmValue: Int = 0,
    val insertCpmValue: Int = 0,
    val feedCpmValue: Int = 0,
)
