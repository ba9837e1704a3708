/*
 * Immutable detail record for one movie that bundles its own scalar properties with related
 * MovieBean entries and MovieTipInfoBean tag lists.
 */
package com.ralterix.videogallery.net.bean

/**
 * Only desc, director, performer and year_info accept null; every other property must be non-null.
 */
data class MovieDetailResp(
    val area_id: String,
    val create_time: String,
    val date: String,
    val debut: String,
    val desc: String?,
    val director: String?,
    val gather: String,
    val gather_time: String,
    val id: Int,
    val jump_url: String,
    val logo: String,
    val performer: String?,
    val score: Float,
    val title: String,
    val type_id: String,
    val update_time: String,
    val video_type_id: Int,
    val year_id: Int,
    val like_list: List<MovieBean>,
    val type_list: List<MovieTipInfoBean>,
    val area_list: List<MovieTipInfoBean>,
    val year_info: MovieTipInfoBean?
)
