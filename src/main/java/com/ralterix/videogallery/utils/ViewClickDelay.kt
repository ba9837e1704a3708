/*
 * Holds shared click-throttle state: a 2000 ms gap, last click time, hash.
 */
package com.ralterix.videogallery.utils

object ViewClickDelay {
    //两次点击按钮之间的点击间隔不能少于2000毫秒
    const val SPACE_TIME: Long = 2000
    var lastClickTime: Long = 0
    var hash = 0
}
