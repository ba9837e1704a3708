/*
 * Wraps a read-only list of VideoTypeBean entries in a single object.
 */
package com.ralterix.videogallery.net.bean

data class VideoTypeResp(
    val list: List<VideoTypeBean>
)
