package com.ralterix.videogallery.teenage

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.teenage.TeenageModeListener
import com.ralterix.videogallery.utils.MMKVUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TeenageModeManager : DefaultLifecycleObserver {
    lateinit var mApplication: Application
    var isRunning = true
    var usageLimitReached = false
    /**
     * 40 × 60 × 1000 = 2,400,000 ms.
     */
    val USAGE_LIMIT = 40 * 60 * 1000L // 40分钟，单位：毫秒
    val TICK_INTERVAL = 1000L // 1秒，单位：毫秒
    var inBackground = false
    var password: String = ""
    var usedTime: Long = 0 // 已使用时间，单位：毫秒
    var modeOpen: Boolean = false
    var fixedTime: Long = 0 // 固定时间，用于模拟时间
    var useSystemClock: Boolean = true
    var lockEnabled: Boolean = false
    var modeChecked: Boolean = false
    var recordTime: Long = 0 // 用于记录时间
    /**
     * 22:00 is 79,200,000 ms after midnight and 06:00 is 21,600,000 ms, so the range wraps past
     * midnight.
     */
    val forbidStart: Long =  22 * 60 * 60 * 1000L
    val forbidEnd: Long =  6 * 60 * 60 * 1000L
    var vipDialogShown = false
    var passwordSet = false
    val listeners = ArrayList<TeenageModeListener>()
    var lockLaunched = false
    var lockPending = false

    fun getCurrentDate(): Date? {
        // Formatting and reparsing as yyyy-MM-dd truncates to local midnight of the chosen clock's
        // day. It returns null only if parsing fails.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateStr = sdf.format(if (useSystemClock) System.currentTimeMillis() else fixedTime)
        return sdf.parse(dateStr)
    }

    // 判断 time（按东八区偏移）是否落在当前日期当天内
    fun isInForbiddenWindow(time: Long): Boolean {
        val targetDate = getCurrentDate() ?: return false
        // Both bounds and time get the same +28,800,000 ms. The test is therefore time in
        // [midnight, midnight + 86,400,000).
        val windowStart =
            targetDate.time + 28800000L // 当前日期 00:00 + 8小时
        val windowEnd =
            targetDate.time + 24 * 60 * 60 * 1000 + 28800000L // 次日 00:00 + 8小时
        val ms = time + 28800000L // 当前时间转成北京时间
        // 判断 time 是否在目标时间段内
        return ms in windowStart until windowEnd
    }

    fun saveState() {
        MMKVUtil.save("KEY_MODE_IS_OPEN", modeOpen)
        MMKVUtil.save("KEY_PASSWORD", password)
    }

    fun saveUsageTime() {
        MMKVUtil.save("KEY_APP_USE_TIME", usedTime)
        // The stamp uses the same clock choice as getCurrentDate, so a fixedTime run records
        // fixedTime.
        recordTime = if (useSystemClock) {
            System.currentTimeMillis()
        } else {
            fixedTime
        }
        MMKVUtil.save("KEY_APP_USE_TIME_RECORD_TIME", recordTime)
    }

    override fun onStart(owner: LifecycleOwner) {
        inBackground = false
    }

    override fun onStop(owner: LifecycleOwner) {
        inBackground = true
    }

    fun launchLock() {
        // lockLaunched is set even when skipped. Only the first call launches until the flag is
        // cleared.
        if (!lockLaunched) {
            TeenageLockScreenActivity.launcher
                .launch(if (!passwordSet) 1 else 0, mApplication)
        }
        lockLaunched = true
    }
}
