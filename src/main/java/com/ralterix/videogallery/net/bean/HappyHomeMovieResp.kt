/*
 * Wraps a list of HomeMovie items as a single response object.
 */
package com.ralterix.videogallery.net.bean

data class HappyHomeMovieResp(
    val list: ArrayList<HomeMovie>
)
