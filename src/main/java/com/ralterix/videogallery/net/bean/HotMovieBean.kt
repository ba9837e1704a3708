/*
 * Groups MovieBean entries under an id; isShowAd is mutable and starts false.
 */
package com.ralterix.videogallery.net.bean

data class HotMovieBean(
    val id: Int,
    val list: ArrayList<MovieBean>,
    val sub_name: String,
    var isShowAd:Boolean = false
)
