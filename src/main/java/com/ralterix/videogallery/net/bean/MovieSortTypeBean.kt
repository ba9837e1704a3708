package com.ralterix.videogallery.net.bean

/** A sort choice of the filter tabs: id is the sortType sent to /movie/list, name its label. */
data class MovieSortTypeBean(
    val id: String,
    val name: String
)
