package com.ralterix.videogallery.utils

/**
 * Keywords for the home search box's hint: the titles of the hot movies last loaded. randomKeywords
 * gives one of them at random, or "" before any were loaded.
 */
object RandomKeywordsManager {
    private val keywords = ArrayList<String>()

    fun update(titles: List<String>) {
        keywords.clear()
        keywords.addAll(titles.filter { it.isNotBlank() })
    }

    fun randomKeywords(): String = keywords.randomOrNull() ?: ""
}
