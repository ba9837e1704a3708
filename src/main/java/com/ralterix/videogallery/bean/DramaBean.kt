package com.ralterix.videogallery.bean

import java.io.Serializable

/**
 * Serializable so it can be passed whole; index and currentDuration are mutable, yet still count
 * in equals and hashCode.
 */
data class DramaBean(
    //剧ID
    val id: Long,
    //剧名
    val title: String,
    //剧图片
    val coverImage: String,
    //剧状态
    val status: Int,
    //剧总集数
    val total: Int,
    var index: Int,
    //剧类
    val type: String,
    //类ID
    val typeId: Int,
    //icp备案号
    val icpNumber: String,
    //剧几集后免费
    val freeSet: Int,
    //剧几集开始锁
    val lockSet: Int,
    val levelLabel: Int,
    val isPotential: Boolean,
    var currentDuration : Int
) : Serializable
