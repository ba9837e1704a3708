/*
 * Describes one group of MovieBean entries along with the settings stored beside it, such as sort,
 * limit, type and year fields.
 */
package com.ralterix.videogallery.net.bean

/**
 * Data class equality compares every field, including the movie_list elements.
 */
data class HomeHeadMovieResp(
    val app_client: String,
    val area_id: String,
    val created_time: String,
    val group_name: String,
    val id: Int,
    val is_rand: Int,
    val limit: Int,
    val movie_list: ArrayList<MovieBean>,
    val select_field: String,
    val sort: Int,
    val sort_by: String,
    val sort_field: String,
    val status: Int,
    val tab_id: Int,
    val type_id: String,
    val updated_time: String,
    val video_type_id: Int,
    val year_id: Int
)
