/*
 * Carries one collected flag; data class equality compares only that flag.
 */
package com.ralterix.videogallery.net.bean

data class IsCollectResp(
    val is_collect: Boolean
)
