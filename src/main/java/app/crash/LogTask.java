/*
 * Runs one deferred logging job chosen by kind. Kind 0 records an activity lifecycle event into an
 * ActivityLog's bounded pendingEvents queue. When com.apm.insight.g.q is above zero, it also
 * appends the same line to the file from LogFiles. Any other kind passes a JSON payload to an
 * SDKMonitor.
 */
package app.crash;

import com.bytedance.framwork.core.apm.SDKMonitor;

import logging.LogFiles;

import java.io.File;
import java.util.Date;

import org.json.JSONObject;

public final class LogTask implements Runnable {
    /**
     * For kind 0, target must be an ActivityLog and payload a String; for other kinds, an
     * SDKMonitor and a JSONObject.
     */
    public final int kind;
    public final Object target;
    public final String tag;
    public final Object payload;
    public final long timestamp;

    public LogTask(long timestamp, Object target, int kind, String tag, Object payload) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        String tag = this.tag;
        Object payload = this.payload;
        long timestamp = this.timestamp;
        switch (kind) {
            case 0:
                try {
                    ActivityLog log = (ActivityLog) target;
                    String detail = (String) payload;
                    ActivityEvent entry = null;
                    // when full, recycle the oldest entry
                    if (log.pendingEvents.size() >= log.capacity) {
                        ActivityEvent oldest = log.pendingEvents.poll();
                        if (oldest != null) {
                            log.pendingEvents.add(oldest);
                        }
                        entry = oldest;
                    }
                    if (entry == null) {
                        entry = new ActivityEvent(tag, detail, timestamp);
                        log.pendingEvents.add(entry);
                    }
                    // New and recycled entries alike end up holding tag, payload and timestamp, so
                    // the tail holds the latest event.
                    entry.detail = (String) payload;
                    entry.event = tag;
                    entry.time = timestamp;
                } catch (Throwable ignored) {
                }
                // Recording failures are swallowed above, so the file step still runs. A value of
                // zero or less skips it.
                int fileLogLevel = com.apm.insight.g.q;
                if (fileLogLevel > 0) {
                    StringBuilder sb = new StringBuilder();
                    String message = (String) payload;
                    if (fileLogLevel != 0) {
                        try {
                            File logFile = LogFiles.getLogFile();
                            // A null log file, or any failure while writing, ends the task
                            // silently.
                            if (logFile != null) {
                                // The line has the form "<prefix> activityLifeCycle <time> : <tag>
                                // <message>" plus a newline, and is passed with the file and true
                                // to c_2.t.
                                sb.append(LogFiles.logPrefix);
                                sb.append(" ");
                                sb.append("activityLifeCycle");
                                sb.append(" ");
                                sb.append(com.bumptech.glide.e.g().format(new Date(timestamp)));
                                sb.append(" : ");
                                sb.append(tag);
                                sb.append(" ");
                                sb.append(message);
                                sb.append("\n");
                                com.bumptech.glide.c_2.t(sb.toString(), logFile, true);
                                return;
                            }
                            return;
                        } catch (Throwable ignored) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Every kind other than 0 lands here. This branch has no catch, so a wrong target or
            // payload type throws ClassCastException out of run.
            default:
                ((SDKMonitor) target).monitorCommonLogInternal(tag, (JSONObject) payload, timestamp);
                return;
        }
    }
}
