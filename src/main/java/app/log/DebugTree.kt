/*
 * Writes to Logcat, splitting long messages and leaving the text unformatted. When no thread tag
 * is set, it tags each line with the caller's simple class name taken from the stack. isLoggable
 * drops null, empty and the two CJAdSdk tags, and ASSERT priority goes through Log.wtf.
 */
package app.log

import android.os.Build
import android.util.Log
import java.util.regex.Pattern

/**
 * Logger that writes to Logcat, tagging each message with the calling class name.
 */
class DebugTree : BaseLogger() {
    /**
     * Frames from these logging classes are skipped when takeThreadTag searches the stack for the
     * caller.
     */
    private val ignoredClassNames: List<String> = listOf(
        CrashManager::class.java.name,
        BroadcastTree::class.java.name,
        BaseLogger::class.java.name,
        DebugTree::class.java.name
    )

    private companion object {
        private val ANONYMOUS_SUFFIX_PATTERN: Pattern = Pattern.compile("(\\\$\\d+)+$")
    }

    override fun write(priority: Int, tag: String?, message: String) {
        // Messages of 4000 characters or more are written in several parts.
        if (message.length < 4000) {
            if (priority == Log.ASSERT) Log.wtf(tag, message) else Log.println(priority, tag, message)
            return
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = message.length
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            // Each line is written in chunks of at most 4000 characters, so a 9000-character line
            // with no newline goes out as 4000, 4000 and 1000; the i++ after the loop steps over
            // the newline so it is not printed.
            do {
                val end = Math.min(newline, i + 4000)
                val part = message.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            i++
        }
    }

    override fun isLoggable(tag: String?): Boolean {
        return !tag.isNullOrEmpty() && tag != "CJAdSdk" && tag != "CJAdSdk.MMKV"
    }

    override fun formatMessage(message: String, args: Array<out Any?>): String {
        return message
    }

    override fun takeThreadTag(): String? {
        // first throws NoSuchElementException if every stack frame belongs to an ignored class.
        return super.takeThreadTag() ?: Throwable().stackTrace.first {
            it.className !in ignoredClassNames
        }.className.substringAfterLast('.').run {
            val m = ANONYMOUS_SUFFIX_PATTERN.matcher(this)
            if (m.find()) m.replaceAll("") else this // Remove any anonymous suffixes ($1 etc).
        }.run {
            // Below API 26 tags are cut to 23 characters, so a 30-character class name keeps only
            // its first 23.
            if (length <= 23 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this
            } else {
                substring(0, 23)
            }
        }
    }
}
