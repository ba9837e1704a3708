/*
 * Wraps RankMovieBean entries in a mutable ArrayList held by one data object.
 */
package com.ralterix.videogallery.net.bean

data class RankMovieResp(
    val list: ArrayList<RankMovieBean>
)
