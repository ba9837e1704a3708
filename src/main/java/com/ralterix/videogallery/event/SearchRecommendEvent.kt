/*
 * Event that carries a single recommended search text string.
 */
package com.ralterix.videogallery.event

data class SearchRecommendEvent(
    val text: String
)
