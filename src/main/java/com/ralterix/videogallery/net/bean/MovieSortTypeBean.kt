package com.ralterix.videogallery.net.bean

/**
 * A sort choice of the filter tabs: id is the sort key sent as sortType, name its label.
 */
data class MovieSortTypeBean(
    val id: String,
    val name: String
)
