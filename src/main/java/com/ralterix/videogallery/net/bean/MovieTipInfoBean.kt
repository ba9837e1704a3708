/*
 * Immutable tag record; only name is nullable, so readers must handle it being absent.
 */
package com.ralterix.videogallery.net.bean

data class MovieTipInfoBean(
    val create_time: String,
    val id: Int,
    val name: String?,
    val status: Int,
    val type: Int,
    val update_time: String
)
