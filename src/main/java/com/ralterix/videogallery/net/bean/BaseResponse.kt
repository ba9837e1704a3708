/*
 * Generic response envelope: integer code, message and typed data payload.
 */
package com.ralterix.videogallery.net.bean

data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)
