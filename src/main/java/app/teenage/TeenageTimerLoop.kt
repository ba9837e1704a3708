package app.teenage

import com.ralterix.videogallery.teenage.TeenageModeManager

/**
 * 青少年模式定时任务循环
 *
 * 监控使用时间、更新状态、通知监听器
 */
class TeenageTimerLoop(
    private val manager: TeenageModeManager
) {

    fun run() {
        // This runs until the manager's timer is stopped, and each pass blocks in Thread.sleep, so it needs its
        // own thread.
        Thread.sleep(manager.tickInterval)
        while (manager.isRunning) {
            tick()
            Thread.sleep(manager.tickInterval)
        }
    }

    /** One pass of the loop, one tick of use. */
    fun tick() {
            val useLocalTime = manager.useLocalTime
            if (!useLocalTime) {
                // Server time advances one tick per pass, so any time spent beyond the sleep is
                // not counted.
                manager.serverTime += manager.tickInterval
            }

            if (manager.isEnabled) {

                val now = if (useLocalTime) System.currentTimeMillis() else manager.serverTime
                // The allowed hours run from the end of the forbidden period to its start.
                val endTime = manager.forbidStart
                val startTime = manager.forbidEnd
                // milliseconds since midnight, shifted by 8 hours
                var timeOfDay = now % 86400000L + 28800000L
                if (timeOfDay >= 86400000L) {
                    timeOfDay -= 86400000L
                }
                // The window excludes both ends. timeOfDay equal to startTime counts as out of
                // time.
                manager.isOutOfTime = !(startTime + 1L <= timeOfDay && timeOfDay < endTime)

                // No use is counted while the lock screen is up.
                if (!manager.isLocked) {
                    if (manager.isActive) {
                        // Usage grows by one tick per pass, only while active and not paused.
                        manager.usedTime = manager.usedTime + manager.tickInterval
                        val lastCountTime = manager.lastCountTime
                        val date = manager.currentDate()

                        // Both sides add 28,800,000, so this reduces to lastCountTime < date.time,
                        // which resets the day's usage.
                        if (date != null && lastCountTime + 28800000L < date.time + 28800000L) {
                            manager.usedTime = 0L
                        }

                        manager.saveUsage()
                    }
                }

                // The limit is rechecked on every pass, even while paused.
                val overLimit = manager.usedTime > manager.timeLimit
                manager.isOverLimit = overLimit
                if (manager.isOutOfTime) {
                    if (manager.inAllowedTime) {
                        manager.inAllowedTime = false
                    }
                    if (manager.usageReset) {
                        manager.usageReset = false
                        manager.isUnlocked = false
                    }

                    // With isUnlocked set, the lock shows only when over the limit. Otherwise any
                    // active use outside the window locks.
                    if (manager.isUnlocked) {
                        if (overLimit && manager.isActive) {
                            manager.showLock()
                        }
                        return
                    }
                    if (manager.isActive) {
                        manager.showLock()
                    }
                    return
                }
                // On the first pass inside the window, listeners are told once and isLocked is
                // cleared. Usage resets unless isUnlocked is pending, in which case isUnlocked is
                // consumed instead.
                if (!manager.inAllowedTime) {
                    manager.listeners.forEach {
                        it.onAdClosed()
                    }
                    manager.inAllowedTime = true
                    manager.isLocked = false
                    if (manager.isUnlocked) {
                        manager.isUnlocked = false
                    } else if (!manager.usageReset) {
                        manager.usedTime = 0L
                        manager.usageReset = true
                    }
                }
                if (manager.isOverLimit && manager.isActive) {
                    manager.showLock()
                }
            }
    }
}
