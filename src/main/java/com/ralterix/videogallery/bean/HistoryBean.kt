/*
 * Holds a mutable list of history strings in one field.
 */
package com.ralterix.videogallery.bean

import java.util.ArrayList

data class HistoryBean(
    var history: ArrayList<String>
)
