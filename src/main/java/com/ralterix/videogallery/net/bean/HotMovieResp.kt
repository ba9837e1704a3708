/*
 * Wraps a non-null list of HotMovieBean items, which may be empty.
 */
package com.ralterix.videogallery.net.bean

data class HotMovieResp(
    val list: List<HotMovieBean>
)
