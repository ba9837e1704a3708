/*
 * Carries one user's account and profile data; as a data class it gets value equality and copy().
 */
package com.ralterix.videogallery.net.bean

data class UserInfoResp(
    val app_id: Int,
    var area_codes: ArrayList<String>,
    var birthday: String?,
    val created_time: String,
    val desc: String,
    val device_id: String,
    var gender: Int,
    val head_img_url: String,
    val id: Int,
    val invite_code: String,
    val is_unregister: Int,
    val mobile: String,
    val model: String,
    val nickname: String,
    val openid: String,
    val real_channel: String,
    val register_channel: String,
    val register_version: String,
    val updated_time: String,
    val valid: Int
)
