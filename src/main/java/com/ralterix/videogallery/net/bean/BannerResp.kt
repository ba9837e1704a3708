/*
 * Response body wrapping a list of Banner records.
 */
package com.ralterix.videogallery.net.bean

data class BannerResp(
    val list: List<Banner>
)
