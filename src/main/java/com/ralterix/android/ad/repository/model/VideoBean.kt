package com.ralterix.android.ad.repository.model

/** A local reward video from app/ad/randomAdVideo. */
data class VideoBean(
    val videoUrl: String? = null,
    val imgUrl: String? = null,
    val jumpType: String? = null,
    val jumpUrl: String? = null,
)
