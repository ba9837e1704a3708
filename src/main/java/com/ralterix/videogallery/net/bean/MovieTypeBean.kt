/*
 * Data class grouping code, desc and value with its MovieTypeChildrenBean children.
 */
package com.ralterix.videogallery.net.bean

data class MovieTypeBean(
    val children: List<MovieTypeChildrenBean>,
    val code: String,
    val desc: String,
    val value: Int
)
