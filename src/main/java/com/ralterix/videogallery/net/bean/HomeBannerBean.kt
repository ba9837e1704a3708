/*
 * Holds one banner record: its url, link, status, tab id and timestamps, kept as strings.
 */
package com.ralterix.videogallery.net.bean

data class HomeBannerBean(
    val app_client: String,
    val created_time: String,
    val id: Int,
    val link: String,
    val status: Int,
    val tab_id: Int,
    val updated_time: String,
    val url: String
)
