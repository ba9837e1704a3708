/*
 * Holds the id, title and logo string of one movie item.
 */
package com.ralterix.videogallery.net.bean

data class HomeMovie(
    val logo: String,
    val title: String,
    val id:Int
)
