/*
 * Serializable classification ids; areaId and movieTypeId default to -1 if omitted.
 */
package com.ralterix.videogallery.bean

import java.io.Serializable

data class NewClassificationBean(
    val videoTypeId: Int,
    val areaId: Int = -1,
    val movieTypeId: Int = -1
) : Serializable
