/*
 * Event holding a collect flag and a list of integer ids.
 */
package com.ralterix.videogallery.event

data class CollectEvent(
    val isCollect: Boolean, // 是否收藏
    val list: ArrayList<Int> // 收藏的id列表
)
