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
        // This never returns, and each pass blocks in Thread.sleep, so it needs its own thread.
        while (true) {

            Thread.sleep(manager.tickInterval)

            val useLocalTime = manager.useLocalTime
            if (!useLocalTime) {
                // Server time advances one tick per pass, so any time spent beyond the sleep is
                // not counted.
                manager.serverTime += manager.tickInterval
            }

            if (manager.enabled) {

                val now = if (useLocalTime) System.currentTimeMillis() else manager.serverTime
                val endTime = manager.endTime
                val startTime = manager.startTime
                // milliseconds since midnight, shifted by 8 hours
                var timeOfDay = now % 86400000L + 28800000L
                if (timeOfDay >= 86400000L) {
                    timeOfDay -= 86400000L
                }
                // The window excludes both ends. timeOfDay equal to startTime counts as out of
                // time.
                manager.isOutOfTime = !(startTime + 1L <= timeOfDay && timeOfDay < endTime)

                if (!manager.isPaused) {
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
                        manager.skipReset = false
                    }

                    // With skipReset set, the lock shows only when over the limit. Otherwise any
                    // active use outside the window locks.
                    if (manager.skipReset) {
                        if (overLimit && manager.isActive) {
                            TeenageModeManager.showLock(manager)
                        }
                        continue
                    }
                    if (manager.isActive) {
                        TeenageModeManager.showLock(manager)
                    }
                    continue
                }
                // On the first pass inside the window, listeners are told once and lockShown is
                // cleared. Usage resets unless skipReset is pending, in which case skipReset is
                // consumed instead.
                if (!manager.inAllowedTime) {
                    manager.listeners.forEach {
                        it.onAllowedTime()
                    }
                    manager.inAllowedTime = true
                    manager.lockShown = false
                    if (manager.skipReset) {
                        manager.skipReset = false
                    } else if (!manager.usageReset) {
                        manager.usedTime = 0L
                        manager.usageReset = true
                    }
                }
                if (manager.isOverLimit && manager.isActive) {
                    TeenageModeManager.showLock(manager)
                }
            }
        }
    }
}
