/*
 * Response holding an integer banner flag that defaults to 0.
 */
package com.ralterix.videogallery.net.bean

data class AppBannerResp(
    val is_open_banner: Int = 0
)
