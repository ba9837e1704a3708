/*
 * Wraps a list of MovieTypeBean entries in a single data object.
 */
package com.ralterix.videogallery.net.bean

data class MovieTypeResp(
    val list: List<MovieTypeBean>
)
