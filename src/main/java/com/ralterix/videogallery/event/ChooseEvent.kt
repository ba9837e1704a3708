/*
 * Event carrying the chosen video type as an integer.
 */
package com.ralterix.videogallery.event

data class ChooseEvent(
    val videoType: Int   // 选择的视频类型
)
