/*
 * Pairs a numeric id with a name for one video type entry.
 */
package com.ralterix.videogallery.net.bean

data class VideoTypeBean(
    val id: Int,
    val name: String
)
