/*
 * Holds a MovieBean list plus a total kept independently of the list's size.
 */
package com.ralterix.videogallery.net.bean

data class MovieResp(
    val list: List<MovieBean>,
    val total: Int
)
