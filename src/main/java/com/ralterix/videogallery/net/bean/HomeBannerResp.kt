/*
 * Wraps a list of HomeBannerBean records as one response object.
 */
package com.ralterix.videogallery.net.bean

data class HomeBannerResp(
    val list: ArrayList<HomeBannerBean>
)
