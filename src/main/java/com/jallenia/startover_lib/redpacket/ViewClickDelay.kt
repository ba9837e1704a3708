/*
 * Debounces clicks with one timestamp and view hash shared by all views: a click on a view other
 * than the last one runs at once, while repeat clicks on the same view run only after delayTime
 * milliseconds.
 */
package com.jallenia.startover_lib.redpacket

import android.view.View

/*
 * des  ：防止关联的控件重复点击的Delay创建
 */
internal object ViewClickDelay
{

    var lastClickTime: Long = 0
    var hash = 0
}

fun View.clickDelay(delayTime: Long = 2000, clickAction:(View) -> Unit)
{
    setOnClickListener {
        ViewClickDelay.run {
            if (this@clickDelay.hashCode() != hash)
            {
                hash = this@clickDelay.hashCode()
                lastClickTime = System.currentTimeMillis()
                clickAction(it)
            } else if (System.currentTimeMillis() - lastClickTime > delayTime)
            {
                lastClickTime = System.currentTimeMillis()
                clickAction(it)

            }
        }
    }
}
