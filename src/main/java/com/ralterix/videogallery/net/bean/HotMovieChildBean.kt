/*
 * Immutable holder for one dated, scored movie entry with logo and title.
 */
package com.ralterix.videogallery.net.bean

data class HotMovieChildBean(
    val date: String,
    val id: Int,
    val logo: String,
    val score: Float,
    val title: String
)
