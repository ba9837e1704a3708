/*
 * Data class for one Ratings item; area_id is a String, while year_id is an Int.
 */
package com.ralterix.videogallery.net.bean

data class Ratings(
    val area_id: String,
    val performer: String,
    val area_name: String,
    val director: String,
    val id: Int,
    val logo: String,
    val title: String,
    val year_id: Int,
    val year_name: String
)
