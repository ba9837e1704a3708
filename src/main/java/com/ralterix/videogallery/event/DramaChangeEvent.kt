/*
 * Event with a long id, plus an optional index and duration that default to null.
 */
package com.ralterix.videogallery.event

data class DramaChangeEvent(
    val id: Long,
    val index: Int? = null,
    val currentDuration: Int? = null
)
