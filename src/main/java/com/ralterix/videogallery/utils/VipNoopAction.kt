package com.ralterix.videogallery.utils

/** 无操作的占位函数 */
internal object VipNoopAction : () -> Unit { override fun invoke() {} }
