package com.ralterix.videogallery.teenage

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.teenage.TeenageModeListener
import app.teenage.TeenageTimerLoop
import com.ralterix.videogallery.utils.MMKVUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TeenageModeManager : DefaultLifecycleObserver {
    lateinit var mApplication: Application
    var isRunning = true
    var isOverLimit = false
    /**
     * 40 × 60 × 1000 = 2,400,000 ms.
     */
    val timeLimit = 40 * 60 * 1000L // 40分钟，单位：毫秒
    val tickInterval = 1000L // 1秒，单位：毫秒
    var inBackground = false
    val isActive get() = !inBackground
    var password: String = ""
    var usedTime: Long = 0 // 已使用时间，单位：毫秒
    var isEnabled: Boolean = false
    var serverTime: Long = 0 // 固定时间，用于模拟时间
    var useLocalTime: Boolean = true
    var lockEnabled: Boolean = false
    var modeChecked: Boolean = false
    var lastCountTime: Long = 0 // 用于记录时间
    /**
     * 22:00 is 79,200,000 ms after midnight and 06:00 is 21,600,000 ms, so the range wraps past
     * midnight.
     */
    val forbidStart: Long =  22 * 60 * 60 * 1000L
    val forbidEnd: Long =  6 * 60 * 60 * 1000L
    var vipDialogShown = false
    val listeners = ArrayList<TeenageModeListener>()
    var isLocked = false
    var lockPending = false
    // The timer loop's state: outside the allowed hours, inside them, usage reset on entering them, and the
    // guardian's unlock (the lock then waits for the limit).
    var isOutOfTime = false
    var inAllowedTime = false
    var usageReset = false
    var isUnlocked = false
    private var timerJob: Job? = null

    fun currentDate(): Date? {
        // Formatting and reparsing as yyyy-MM-dd truncates to local midnight of the chosen clock's
        // day. It returns null only if parsing fails.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dateStr = sdf.format(if (useLocalTime) System.currentTimeMillis() else serverTime)
        return sdf.parse(dateStr)
    }

    // 判断 time（按东八区偏移）是否落在当前日期当天内
    fun isShownRecently(time: Long): Boolean {
        val targetDate = currentDate() ?: return false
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

    fun save() {
        MMKVUtil.save("KEY_MODE_IS_OPEN", isEnabled)
        MMKVUtil.save("KEY_PASSWORD", password)
    }

    fun saveUsage() {
        MMKVUtil.save("KEY_APP_USE_TIME", usedTime)
        // The stamp uses the same clock choice as currentDate, so a serverTime run records
        // serverTime.
        lastCountTime = if (useLocalTime) {
            System.currentTimeMillis()
        } else {
            serverTime
        }
        MMKVUtil.save("KEY_APP_USE_TIME_RECORD_TIME", lastCountTime)
    }

    override fun onStart(owner: LifecycleOwner) {
        inBackground = false
    }

    override fun onStop(owner: LifecycleOwner) {
        inBackground = true
    }

    fun showLock() {
        // isLocked is set even when skipped. Only the first call launches until the flag is
        // cleared. Type 0 tells of the daily limit, 1 of the forbidden period.
        if (!isLocked) {
            TeenageLockScreenActivity.launcher
                .launch(if (!isOverLimit) 1 else 0, mApplication)
        }
        isLocked = true
    }

    fun runTimerLoop() = TeenageTimerLoop(this).run()

    /** Starts the timer loop on the IO dispatcher unless it still runs. */
    fun startTimer() {
        isRunning = true
        if (timerJob?.isActive != true) timerJob = MainScope().launch(Dispatchers.IO) { runTimerLoop() }
    }

    fun stopTimer() {
        isRunning = false
    }
}
