/*
 * Data class for one child entry, holding an id, name and type.
 */
package com.ralterix.videogallery.net.bean

data class MovieTypeChildrenBean(
    val id: Int,
    val name: String,
    val type: Int
)
