package com.ralterix.android.ad.repository.model

import com.ralterix.peoplefilm.R

/**
 * A local feed ad from app/ad/randomAdFeed. [adPlatform] picks the network badge ("1", "3", "5",
 * "7").
 */
data class FeedBean(
    val topUrl: String? = null,
    val url: String? = null,
    val title: String? = null,
    val intro: String? = null,
    val buttonText: String? = null,
    val buttonTextColor: String? = null,
    val buttonColor: String? = null,
    val buttonBorderColor: String? = null,
    val adPlatform: String? = null,
    val jumpUrl: String? = null,
    val jumpType: String? = null,
) {
    /** The template the ad's text and button are shown in. */
    val layoutRes: Int get() = R.layout.layout_feed_template

    /** The bean as JSON text. */
    val json: String get() = com.google.gson.Gson().toJson(this)
}
