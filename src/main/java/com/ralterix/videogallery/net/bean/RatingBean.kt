/*
 * Data class wrapping a read-only List of Ratings items.
 */
package com.ralterix.videogallery.net.bean

data class RatingBean(
    val list: List<Ratings>
)
