/*
 * Small view and intent helpers for click throttling, dp conversion, generic type lookup,
 * version-aware Serializable extras and color parsing. clickDelay installs a DelayedClickListener
 * that forwards each click to handleDelayedClick. That function reads and writes the shared
 * ViewClickDelay hash and timestamp, so the throttle window tracks one view at a time across every
 * view that uses it.
 */
package com.ralterix.videogallery.utils

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import java.io.Serializable
import java.lang.reflect.ParameterizedType

private class DelayedClickListener(
    private val thisClick: View,
    private val delayTime: Long,
    private val clickAction: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        handleDelayedClick(thisClick, clickAction, delayTime, v)
    }
}
//全局的默认的clickView延时操作
fun View.clickDelay(delayTime: Long = 2000L, clickAction: (View) -> Unit) {
    this.setOnClickListener(DelayedClickListener(this, delayTime, clickAction))
}

/** 具名函数持有点击回调，供 DelayedClickListener 使用 */
private fun handleDelayedClick(
    thisClick: View,
    clickAction: (View) -> Unit,
    delayTime: Long,
    v: View?
) {
    // Clicking a different view runs the action at once and restarts the window. Clicking the same
    // view again within delayTime is dropped and leaves lastClickTime unchanged; for example, a
    // second click 1500 ms later with the default 2000 is ignored.
    if (thisClick.hashCode() != ViewClickDelay.hash) {
        //与上一次点击的不是同一个
        ViewClickDelay.hash = thisClick.hashCode()
        ViewClickDelay.lastClickTime = System.currentTimeMillis()
        clickAction.invoke(v!!)
    } else {
        // 同一个, 考虑时间
        if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > delayTime) {
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            clickAction.invoke(v!!)
        }
    }
}

/**
 * Converts using the system display density and truncates the result, so at density 2.75, 3.dp()
 * gives 8.25 and returns 8.
 */
fun Int.dp(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun <T> getClazz(obj: Any) = (obj.javaClass.genericSuperclass as ParameterizedType)
    .actualTypeArguments[0].let { type ->
        if (type is ParameterizedType) {
            type.rawType
        } else {
            type
        }
    } as Class<T>

inline fun <reified T : Serializable> Intent.serializable(key: String): T? =
    when {
        Build.VERSION.SDK_INT >= 33 -> getSerializableExtra(
            key,
            T::class.java
        )

        else -> {
            @Suppress("DEPRECATION")
            getSerializableExtra(key) as? T
        }
    }

/**
 * @receiver 颜色字符串，如 "#FFFFFF"
 * @return 解析失败时返回 defaultColor
 */
fun String.toColor(defaultColor: Int = -1): Int {
    try {
        return Color.parseColor(this)
    } catch (e: Exception) {
        return defaultColor
    }
}
