/*
 * Bundles many unrelated background jobs into one Runnable: the integer taskType picks a branch in
 * run(), and taskTarget is cast to the object that branch works on. Callers must pair each target
 * with its matching type code, because a mismatched pair fails with ClassCastException only when
 * run() executes. Several branches reschedule themselves or a sibling task, so one instance can
 * drive a periodic loop: guard ticks every 500 ms, and pending reports and time listeners every 30
 * s. Two branches share an OAID refresh sequence: read the cached record under a lock, query a
 * provider, persist any new record to preferences, then unlock and notify observers.
 */
package app.report

import android.app.Activity
import android.content.Context
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import android.view.View
import app.common.CommonEvent
import app.config2.ActivityTask
import app.config2.ConfigState
import app.config2.DeviceIdHelper
import app.config2.SessionConfig
import app.config2.TrackerConfig
import app.crash2.CrashRecheck
import app.crashdata.CrashReportBuilder
import app.crashdata.PathBuilder
import app.debug.DebugLog
import app.diag.CrashLog
import app.events.EventQueueConsumer
import app.events.QueuedEvent
import app.ids.IdCollector
import app.loader.LoaderHolder
import app.logging.Logger2
import app.oaid.ProviderResult
import app.runtime.CrashFlags
import app.runtime.DelayedMessage
import app.runtime.DirUtils
import app.runtime.MessageQueue
import app.runtime.RuntimeState
import app.runtime.TaskExecutor
import app.runtime.TimerWorker
import app.support.AppBridge
import app.support.OaidManager
import app.support.OaidRecord
import app.support.OaidTrackedResult
import app.system.BatchReporter
import app.system.JsonResultTask
import app.system.PendingReport
import app.system.ReportManager
import app.system.StackTraceFilter
import app.task.DrawLoader
import app.task.KsFullScreenLoader
import app.task.KsInterstitialLoader
import app.task.KsNativeLoader
import app.task.ResultTask
import app.task.RewardVideoLoader
import app.task.ScheduledTask
import app.ticker.FallbackTicker
import app.ticker.TickScheduler
import com.apm.insight.CrashType
import com.apm.insight.Npth
import com.apm.insight.nativecrash.NativeImpl
import com.bytedance.applog.IOaidObserver
import com.bytedance.sdk.openadsdk.mediation.MediationApiLog
import coroutine.state.MappingUtils
import crash.guard.CrashGuard
import crash.guard.GuardTick
import java.io.IOException
import java.util.Objects
import java.util.UUID
import java.util.WeakHashMap

/**
 * taskTarget has no fixed type; its meaning depends entirely on taskType, and every branch casts
 * it before use, so the two values must always be supplied together.
 */
class TaskRunnable(
    @JvmField val taskTarget: Any?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * Maps a TrackerConfig to code 24, the branch that flushes pending data unless background
     * sending is blocked.
     */
    constructor(trackerConfig: TrackerConfig) : this(trackerConfig, 24)

    /**
     * Wraps another TaskRunnable under code 3, so it runs inside a try that prints and swallows
     * any Exception. Errors still propagate.
     */
    constructor(runnable: TaskRunnable) : this(runnable, 3)

    /**
     * Each branch ends in return, so exactly one job runs per call. Any code not listed, including
     * negatives and values above 28, falls to the else branch, which treats the target as a
     * FallbackTicker.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                ((taskTarget as ApkReader).scanner as ApkScanner).execute()
                return
            }

            // pendingId is read when the task runs, not when it is queued, so the loader receives
            // whatever id is current at that moment.
            1 -> {
                val holder = taskTarget as LoaderHolder
                val loader = holder.loader
                loader.load(loader.pendingId)
                return
            }

            // Tries all six identifier keys for every item; a failure on one key is printed and
            // the loop moves on. With 2 items this makes 12 collect calls. The outer catch absorbs
            // cast or item-access failures.
            2 -> {
                try {
                    val collector = taskTarget as IdCollector
                    for (i in 0 until collector.items.size) {
                        val keys = arrayOf("openudid", "clientudid", "serial_number", "sim_serial_number", "udid", "device_id")
                        for (key in keys) {
                            try {
                                collector.collect(collector.items[i] as String, key)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
                return
            }

            3 -> {
                try {
                    (taskTarget as Runnable).run()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            // Refreshes the OAID. The cached record is applied first, so mOaid and oaidMap hold
            // the last known value even when the provider later yields nothing.
            4 -> {
                val oaidManager = taskTarget as OaidManager
                val oaidCache = oaidManager.cache
                val reentrantLock = oaidManager.lock
                try {
                    reentrantLock.lock()
                    val readOaidInfo = oaidCache.readOaidInfo()
                    Objects.toString(readOaidInfo)
                    if (readOaidInfo != null) {
                        OaidManager.mOaid = readOaidInfo.oaid
                        oaidManager.oaidMap = readOaidInfo.toMap()
                    }
                    // Start of the timing window: elapsed becomes the provider call's duration in
                    // milliseconds and is stored in the new record.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val context: Context? = oaidManager.context
                    val oaidSource = oaidManager.source
                    val oaidResult = oaidSource?.resolve(context)
                    // Both halves are null when there is no source or it returned nothing, and the
                    // null first half means no new record is written.
                    val pair = if (oaidSource == null || oaidResult == null) {
                        Pair<String?, Boolean?>(null, null)
                    } else {
                        val first = oaidResult.value
                        val second = oaidResult.limited
                        // Only tracked results replace oaidSource; otherwise the previous source
                        // is carried into the new record.
                        if (oaidResult is OaidTrackedResult) {
                            oaidManager.oaidSource = oaidResult.source
                        }
                        Pair<String?, Boolean?>(first, second)
                    }
                    val elapsed = SystemClock.elapsedRealtime() - elapsedRealtime
                    // The sequence continues from the cache: cached 4 gives 5, while no cache
                    // gives -1 and is clamped to 1. Cached 0 or any negative also ends up as 1.
                    val record = if (pair.first != null) {
                        var sessionId = readOaidInfo?.sessionId
                        val sequence = if (readOaidInfo != null) (readOaidInfo.sequence as Int) + 1 else -1
                        // The cached sessionId is reused, so consecutive records share a session;
                        // a new random UUID is made only when it is null or empty.
                        if (TextUtils.isEmpty(sessionId)) {
                            sessionId = UUID.randomUUID().toString()
                        }
                        val res = OaidRecord(
                            pair.first!!,
                            sessionId,
                            pair.second,
                            elapsed,
                            System.currentTimeMillis(),
                            if (sequence > 0) sequence else 1,
                            oaidManager.oaidSource,
                            0
                        )
                        // The new record is stored as JSON under "oaid" and replaces the cached
                        // one; apply() commits asynchronously, so the write may not have reached
                        // disk when observers are notified.
                        oaidCache.prefs.edit().putString("oaid", res.toJson().toString()).apply()
                        res
                    } else {
                        null
                    }
                    // The statics are overwritten only when a new record exists; otherwise the
                    // cached values set earlier stay in place.
                    if (record != null) {
                        OaidManager.mOaid = record.oaid
                        oaidManager.oaidMap = record.toMap()
                    }
                    Objects.toString(record)
                } finally {
                    reentrantLock.unlock()
                    val event = CommonEvent(2, 0)
                    // Copies the observer set while holding its monitor, so dispatch iterates over
                    // a snapshot without the monitor held; the snapshot is null when the set is
                    // empty.
                    val observerArray = synchronized(OaidManager.observers) {
                        if (OaidManager.observers.size > 0) {
                            return@synchronized OaidManager.observers.toArray()
                        }
                        return@synchronized null
                    }
                    OaidManager.dispatch(event, observerArray)
                }
                return
            }

            5 -> {
                val drawLoader = taskTarget as DrawLoader
                // The view is built only when a provider exists and the weakly held context has
                // not been collected. The render callback reports the view's width and height as
                // they are at this moment.
                if (drawLoader.provider != null) {
                    val context = drawLoader.contextRef.get() as Context?
                    if (context != null) {
                        drawLoader.drawView = drawLoader.provider.getDrawView(context)
                        drawLoader.notifyRenderSuccess(drawLoader.view.width, drawLoader.view.height)
                    }
                }
                return
            }

            6 -> {
                (taskTarget as ResultTask).dispatch()
                return
            }

            7 -> {
                (taskTarget as ScheduledTask).start()
                return
            }

            // Clears the play listener before dropping the ad reference, so the ad cannot call
            // back into a released loader. Codes 9, 10 and 11 follow the same detach-then-null
            // order for their ad types.
            8 -> {
                val ksNativeLoader = taskTarget as KsNativeLoader
                val ksNativeAd = ksNativeLoader.ad
                if (ksNativeAd != null) {
                    ksNativeAd.setVideoPlayListener(null)
                    ksNativeLoader.ad = null
                }
                return
            }

            9 -> {
                val ksFullScreenLoader = taskTarget as KsFullScreenLoader
                // Logs the teardown, then clears the interaction listener before releasing the ad.
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                val ksFullScreenVideoAd = ksFullScreenLoader.ad
                if (ksFullScreenVideoAd != null) {
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null)
                    ksFullScreenLoader.ad = null
                }
                return
            }

            10 -> {
                val ksInterstitialLoader = taskTarget as KsInterstitialLoader
                val ksInterstitialAd = ksInterstitialLoader.ad
                if (ksInterstitialAd != null) {
                    ksInterstitialAd.setAdInteractionListener(null)
                    ksInterstitialLoader.ad = null
                }
                return
            }

            11 -> {
                val rewardVideoLoader = taskTarget as RewardVideoLoader
                val ksRewardVideoAd = rewardVideoLoader.ad
                if (ksRewardVideoAd != null) {
                    ksRewardVideoAd.setRewardAdInteractionListener(null)
                    rewardVideoLoader.ad = null
                }
                return
            }

            // Catches Throwable, so Errors raised by the guard are logged instead of reaching the
            // thread.
            12 -> {
                try {
                    (taskTarget as CrashGuard).guard()
                } catch (e: Throwable) {
                    CrashLog.e("NPTH_CATCH", e)
                }
                return
            }

            // Once stopped is set, the tick neither runs the check nor reschedules, which ends the
            // 500 ms loop.
            13 -> {
                val tick = taskTarget as GuardTick
                if (!tick.stopped) {
                    val guard = tick.guard
                    // waits until no other thread holds the guard's lock
                    synchronized(guard.lock) {
                    }
                    guard.checkTask.run()
                    // Records the uptime of this tick, and the throttle below compares against it.
                    GuardTick.lastUptime = SystemClock.uptimeMillis()
                    MappingUtils.refresh()
                    // Schedules the next tick 500 ms later, so the check keeps repeating until
                    // stopped becomes true.
                    TaskExecutor.getInstance().schedule(tick.loopTask, 500L)
                    val lastUptime = GuardTick.lastUptime
                    // Runs the following write at most once per 30 s of uptime: with 10000 stored,
                    // an uptime of 39999 skips it, while 40000 runs it and stores 40000.
                    // IOException from the write is ignored.
                    if (lastUptime - com.bumptech.glide.e.e_3 >= 30000L) {
                        com.bumptech.glide.e.e_3 = lastUptime
                        try {
                            val file = com.bumptech.glide.e.o()
                            com.bumptech.glide.c_2.t(System.currentTimeMillis().toString(), file, false)
                        } catch (ignored: IOException) {
                        }
                    }
                }
                return
            }

            // Runs checkHandler at most three times: retryCount 0, 1 and 2 pass, each incrementing
            // it and scheduling another recheck 30 s later; at 3 the chain stops.
            14 -> {
                DebugLog.e("Recheck uncaught exception handler.")
                val crashRecheck = taskTarget as CrashRecheck
                if (crashRecheck.retryCount < 3) {
                    crashRecheck.retryCount++
                    crashRecheck.checkHandler()
                    TaskExecutor.getInstance().schedule(crashRecheck.recheckTask, 30000L)
                }
                return
            }

            // Turns the Throwable target into a custom Java crash report tagged userdefine=1. Its
            // JSON is posted only when present and non-empty, and every Throwable is swallowed, so
            // reporting can never itself crash the caller.
            15 -> {
                try {
                    val context = com.apm.insight.g.a
                    val builder = CrashReportBuilder.create(System.currentTimeMillis(), context, taskTarget as Throwable)
                    builder.addParam("userdefine", 1)
                    val dispatchData = AppBridge.getInstance().processResult(CrashType.CUSTOM_JAVA, builder)
                    if (dispatchData != null) {
                        ReportManager.getInstance()
                        val jsonInfo = dispatchData.json
                        if (jsonInfo != null && jsonInfo.length() != 0) {
                            TaskExecutor.getInstance().post(JsonResultTask(jsonInfo, 0))
                        }
                    }
                } catch (ignored: Throwable) {
                }
                return
            }

            // While uploads are allowed, flushes the shared pending list if it has entries and the
            // flag is on, processes this report, and reschedules itself 30 s later. Once uploads
            // stop, no reschedule happens and the loop ends.
            16 -> {
                if (!Npth.isStopUpload()) {
                    if (!PendingReport.pending.isEmpty() && CrashFlags.enabled) {
                        PendingReport.flush()
                    }
                    val pendingReport = taskTarget as PendingReport
                    pendingReport.processPending()
                    pendingReport.executor.schedule(pendingReport.task, 30000L)
                }
                return
            }

            // The timestamp is stored before the checks, so it is set even if anything below
            // throws.
            17 -> {
                val currentTimeMillis = System.currentTimeMillis()
                StackTraceFilter.lastCheckTimestamp = currentTimeMillis
                try {
                    val lastModified = StackTraceFilter.getTrackInfoFile().lastModified()
                    val dirPath = PathBuilder.build(taskTarget)
                    val mode = RuntimeState.mode
                    if (!DirUtils.exists(dirPath)) {
                        DirUtils.create(dirPath)
                    }
                    // Starts a batch report when the track-info file was last modified more than
                    // one hour before this check. For example, a file modified at t and checked at
                    // t + 3600001 ms triggers it, and the batch gets a budget of 40 reports.
                    if (lastModified + 3600000L < StackTraceFilter.lastCheckTimestamp) {
                        BatchReporter.remainingReportTasks = 40
                        TaskExecutor.getInstance().post(BatchReporter.reportRunnable)
                    }
                } catch (ignored: Throwable) {
                }
                return
            }

            // Sets the started flag before the native call.
            18 -> {
                CrashFlags.started = true
                NativeImpl.w()
                return
            }

            // Replays buffered messages into the handler, front-of-queue messages first and then
            // timed ones. Each front message is placed at the head, so the last one drained runs
            // first. With no handler, messages are still polled and dropped, and each send failure
            // is ignored.
            19 -> {
                val messageQueue = taskTarget as MessageQueue
                while (!messageQueue.frontMessages.isEmpty()) {
                    val frontMessage = messageQueue.frontMessages.poll() as Message
                    if (messageQueue.handler != null) {
                        try {
                            messageQueue.handler.sendMessageAtFrontOfQueue(frontMessage)
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                while (!messageQueue.timedMessages.isEmpty()) {
                    val delayedMessage = messageQueue.timedMessages.poll() as DelayedMessage
                    if (messageQueue.handler != null) {
                        try {
                            // delayedMessage.time is passed as an absolute uptime, which
                            // sendMessageAtTime expects.
                            messageQueue.handler.sendMessageAtTime(delayedMessage.message, delayedMessage.time)
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                return
            }

            20 -> {
                val requestTask = taskTarget as com.bumptech.glide.r_2
                requestTask.c.e(requestTask)
                return
            }

            // This branch never returns normally: it keeps removing and dispatching events. An
            // InterruptedException only re-sets the thread's interrupt flag before the loop
            // continues, and any other exception leaves run() by propagating.
            21 -> {
                val eventQueueConsumer = taskTarget as EventQueueConsumer
                while (true) {
                    try {
                        eventQueueConsumer.dispatch(eventQueueConsumer.events.remove() as QueuedEvent)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            // Runs an arbitrary Kotlin lambda; anything it throws propagates to the caller.
            22 -> {
                (taskTarget as Function0<*>).invoke()
                return
            }

            // Skips the job when the tracked activity has been collected. Any failure while
            // walking its views is logged with code 7 instead of propagating.
            23 -> {
                val activityTask = taskTarget as ActivityTask
                val activity = activityTask.tracker.holder.activityRef.get() as Activity?
                if (activity != null) {
                    val monitor = activityTask.tracker
                    try {
                        val weakHashMap = monitor.activitiesMap[activity] as WeakHashMap<*, *>?
                        if (weakHashMap != null) {
                            for (entry in weakHashMap.entries) {
                                val view = entry.key as View
                                com.ss.ttvideoengine.a_2.u(entry.value)
                                throw NullPointerException()
                            }
                        }
                    } catch (error: Throwable) {
                        monitor.context.logger.e(7, error, "Run task failed")
                    }
                }
                return
            }

            // The config state is read only when checkEnabled("getConfig") returns false. A flush
            // then happens only when that state exists and neither sendInBackground nor the stored
            // "enter_background_not_send" preference is true.
            24 -> {
                val trackerConfig = taskTarget as TrackerConfig
                var configState: ConfigState? = null
                if (!trackerConfig.checkEnabled("getConfig")) {
                    configState = trackerConfig.stateHolder.state
                }
                if (configState != null && !(configState.sendInBackground || configState.prefs.getBoolean("enter_background_not_send", false))) {
                    trackerConfig.flush()
                }
                return
            }

            // Repeats the OAID refresh of code 4 for DeviceIdHelper, with three differences: each
            // step is logged, lastTimestamp comes from ProviderResult, and the record's final
            // argument is 1 instead of 0.
            25 -> {
                val deviceIdHelper = taskTarget as DeviceIdHelper
                val oaidCache = deviceIdHelper.scheduler
                val reentrantLock2 = deviceIdHelper.lock
                (Logger2.getInstance() as Logger2).log(1, null, "Oaid#initOaid", *arrayOfNulls<Any>(0))
                try {
                    reentrantLock2.lock()
                    (Logger2.getInstance() as Logger2).log(1, null, "Oaid#initOaid exec", *arrayOfNulls<Any>(0))
                    val readOaidInfo2 = oaidCache.readOaidInfoLogged()
                    (Logger2.getInstance() as Logger2).log(1, null, "Oaid#initOaid fetch={}", readOaidInfo2)
                    if (readOaidInfo2 != null) {
                        DeviceIdHelper.cachedId = readOaidInfo2.oaid
                        DeviceIdHelper.extras = readOaidInfo2.toMap()
                    }
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val appContext = deviceIdHelper.appContext
                    val oaidProvider = deviceIdHelper.provider
                    val queryResult = oaidProvider?.query(appContext)
                    val pair2 = if (oaidProvider == null || queryResult == null) {
                        Pair<String?, Boolean?>(null, null)
                    } else {
                        val first2 = queryResult.value
                        val second2 = queryResult.limited
                        if (queryResult is ProviderResult) {
                            deviceIdHelper.lastTimestamp = queryResult.timestamp
                        }
                        Pair<String?, Boolean?>(first2, second2)
                    }
                    val elapsed = SystemClock.elapsedRealtime() - elapsedRealtime
                    val record2 = if (pair2.first != null) {
                        var sessionId2 = readOaidInfo2?.sessionId
                        // Same sequence rule as code 4: cached n gives n + 1, and a missing or
                        // non-positive result is stored as 1.
                        val sequence2 = if (readOaidInfo2 != null) (readOaidInfo2.sequence as Int) + 1 else -1
                        if (TextUtils.isEmpty(sessionId2)) {
                            sessionId2 = UUID.randomUUID().toString()
                        }
                        val res2 = OaidRecord(
                            pair2.first!!,
                            sessionId2,
                            pair2.second,
                            elapsed,
                            System.currentTimeMillis(),
                            if (sequence2 > 0) sequence2 else 1,
                            deviceIdHelper.lastTimestamp,
                            1
                        )
                        oaidCache.prefs.edit().putString("oaid", res2.toJson().toString()).apply()
                        res2
                    } else {
                        null
                    }
                    if (record2 != null) {
                        DeviceIdHelper.cachedId = record2.oaid
                        DeviceIdHelper.extras = record2.toMap()
                    }
                    (Logger2.getInstance() as Logger2).log(1, null, "Oaid#initOaid oaidModel={}", record2)
                } finally {
                    // After unlocking, observers receive cachedId even when it is still null
                    // because no value was ever resolved. The registered instance callback, if
                    // any, then gets the extras map.
                    reentrantLock2.unlock()
                    val oaid = IOaidObserver.Oaid(DeviceIdHelper.cachedId)
                    // Snapshots pendingObservers under its monitor; the snapshot is null when the
                    // set is empty.
                    val observerArray2 = synchronized(DeviceIdHelper.pendingObservers) {
                        if (DeviceIdHelper.pendingObservers.size > 0) {
                            return@synchronized DeviceIdHelper.pendingObservers.toArray()
                        }
                        return@synchronized null
                    }
                    DeviceIdHelper.notifyObservers(oaid, observerArray2)
                    val oaidCallback = DeviceIdHelper.instance
                    oaidCallback?.onOaidLoaded(DeviceIdHelper.extras)
                }
                return
            }

            // Same six-key collection loop as code 2, except that each failure goes to Logger2
            // rather than being printed.
            26 -> {
                try {
                    val collector2 = taskTarget as IdCollector
                    for (i in 0 until collector2.items.size) {
                        val keys = arrayOf("openudid", "clientudid", "serial_number", "sim_serial_number", "udid", "device_id")
                        for (key in keys) {
                            try {
                                collector2.collect(collector2.items[i] as String, key)
                            } catch (e: Exception) {
                                (Logger2.getInstance() as Logger2).error(null, "DeprecatedFileCleaner execute failed", e, *arrayOfNulls<Any>(0))
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
                return
            }

            // Ticks only when a timer has been set; a null timer makes this a no-op.
            27 -> {
                val timerHandle = (taskTarget as SessionConfig).timer
                if (timerHandle != null) {
                    (timerHandle as TimerWorker).tick()
                }
                return
            }

            // Notifies every listener, reading the clock separately for each one, then reposts
            // this same runnable 30 s later through the scheduler's handler, which keeps the cycle
            // running. An OutOfMemoryError ends the cycle silently because the repost is skipped.
            28 -> {
                val scheduler = taskTarget as TickScheduler
                try {
                    for (listener in scheduler.listeners) {
                        listener.onTimeEvent(System.currentTimeMillis())
                    }
                    val handler = scheduler.handler
                    handler.schedule(Message.obtain(handler.worker, this), 30000L)
                    return
                } catch (e: OutOfMemoryError) {
                    return
                }
            }

            else -> {
                // Fallback for any unmatched code: the same notify-and-repost-every-30 s cycle as
                // code 28, applied to a FallbackTicker. An OutOfMemoryError likewise ends the
                // cycle.
                val ticker = taskTarget as FallbackTicker
                try {
                    for (listener in ticker.listeners) {
                        listener.onTimeEvent(System.currentTimeMillis())
                    }
                    val handler = ticker.handler
                    handler.schedule(Message.obtain(handler.worker, this), 30000L)
                } catch (e: OutOfMemoryError) {
                }
                return
            }
        }
    }
}
