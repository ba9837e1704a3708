/*
 * Writes Android log lines whose tag names the calling method, file and line, found by walking the
 * current thread's stack. Every public method funnels into one of the two log overloads, which
 * build the tag with formatTag and hand it to Log.println with the chosen priority.
 */
package com.jallenia.startover_lib.util;

import android.util.Log;

/**
 * 日志工具类
 */
public final class LogUtil {

    public static final LogUtil INSTANCE = new LogUtil();
    private LogUtil() {}

    /**
     * The passed string is appended after the call site, so the result reads like
     * "★onCreate(MainActivity.java:42) MyTag" on the thread named main, and uses ☆ on any other
     * thread.
     */
    private final String formatTag(String content) {
        StringBuilder buffer = new StringBuilder();

        // The frame just after the last one inside this class is read as the call site.
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        int caller = 0;
        // The whole stack is scanned and the last match is kept, so nested LogUtil frames still
        // resolve to the outside caller; e(Throwable) calling e(String) is one such case. For
        // example, LogUtil frames at indexes 3, 4 and 5 give caller 6.
        for (int i = 0; i < stacks.length; i++) {
            if (LogUtil.class.getName().equals(stacks[i].getClassName())) {
                caller = i + 1;
            }
        }
        String fileName = "Unknown-File";
        String methodName = "Unknown";
        int lineNumber = -1;

        // Without a call site frame the tag keeps "Unknown-File", "Unknown" and -1.
        if (caller > 0 && caller < stacks.length) {
            fileName = stacks[caller].getFileName();
            // StackTraceElement.getFileName returns null when the frame has no source file
            // information.
            if (fileName == null) {
                fileName = "Unknown-File";
            }
            methodName = stacks[caller].getMethodName();
            if (methodName == null) {
                methodName = "Unknown";
            }
            lineNumber = stacks[caller].getLineNumber();
        }

        buffer.append("main".equals(Thread.currentThread().getName()) ? '★' : '☆')
                .append(methodName)
                .append('(').append(fileName).append(":").append(lineNumber).append(") " + content);

        return buffer.toString();
    }

    private final void log(int priority, String tag, String content) {
        Log.println(priority, formatTag(tag), content);
    }
    /**
     * The one-argument variants pass an empty tag, so the final tag ends with the call site and a
     * trailing space.
     */
    private final void log(int priority, String content) {
        Log.println(priority, formatTag(""), content);
    }
    public final void d(String tag, String content) {
        log(Log.DEBUG, tag, content);
    }
    public final void e(String tag, String content) {
        log(Log.ERROR, tag, content);
    }

    public final void i(String tag, String content) {
        log(Log.INFO, tag, content);
    }

    public final void w(String tag, String content) {
        log(Log.WARN, tag, content);
    }
    /**
     * Log.getStackTraceString turns the throwable into its full trace text, which is logged at
     * error priority as the message.
     */
    public final void e(Throwable tr) {
        e(Log.getStackTraceString(tr));
    }
    public final void d( String content) {
        log(Log.DEBUG, content);
    }
    public final void e( String content) {
        log(Log.ERROR, content);
    }

    public final void i( String content) {
        log(Log.INFO, content);
    }

    public final void w( String content) {
        log(Log.WARN, content);
    }


}
