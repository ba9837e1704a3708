/*
 * Data class for one ranked entry with its score and type lists; the generated copy() is shallow,
 * so copies share the same type_id and type_name ArrayLists.
 */
package com.ralterix.videogallery.net.bean

data class RankMovieBean(
    val desc: String,
    val id: Int,
    val logo: String,
    val performer: String,
    val score: Float,
    val title: String,
    val type_id: ArrayList<Int>,
    val type_name: ArrayList<String>,
    val video_type_id: Int,
    val video_type_name: String,
    val year_name: String
)
