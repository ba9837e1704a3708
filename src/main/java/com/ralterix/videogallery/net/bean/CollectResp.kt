/*
 * Pairs a list of CollectBean entries with a separate total count.
 */
package com.ralterix.videogallery.net.bean

data class CollectResp(
    val list: ArrayList<CollectBean>,
    val total: Int
)
