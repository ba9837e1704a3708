/*
 * An abstract logger that sends its convenience methods through log(). log() first takes and
 * clears the current thread's tag and checks isLoggable. It then formats the message with
 * String.format when there are arguments, adds any stack trace, and passes the text to the
 * abstract write(). Subclasses must provide write and may override tag filtering or formatting.
 */
package app.log

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

abstract class BaseLogger {
    /**
     * ThreadLocal keeps the tags of different threads apart.
     */
    val threadTag: ThreadLocal<String> = ThreadLocal<String>()

    // Returns the tag set for the current thread and clears it, so it applies to one call only.
    open fun takeThreadTag(): String? {
        val tag: String? = threadTag.get()
        if (tag != null) {
            threadTag.remove()
        }
        return tag
    }

    /**
     * By default every tag is accepted, including null.
     */
    open fun isLoggable(tag: String?): Boolean {
        return true
    }

    abstract fun write(level: Int, tag: String?, message: String)
    open fun debug(message: String?, vararg args: Any?) {
        log(Log.DEBUG, null, message, *args)
    }

    open fun info(message: String?, vararg args: Any?) {
        log(Log.INFO, null, message, *args)
    }

    open fun errorWithException(e: Exception?, message: String?, vararg args: Any?) {
        log(Log.ERROR, e, message, *args)
    }

    open fun error(message: String?, vararg args: Any?) {
        log(Log.ERROR, null, message, *args)
    }

    open fun errorThrowable(e: Throwable?) {
        // The message is null, so log() writes only the stack trace; if e is also null, nothing is
        // written.
        log(Log.ERROR, e, null)
    }

    open fun formatMessage(message: String, args: Array<out Any?>): String {
        // For example, "%d items" with the argument 3 gives "3 items"; a pattern that does not
        // match its arguments throws from String.format.
        return String.format(message, *args)
    }

    // Builds the final text from the message, its arguments and the stack trace, then passes it to write().
    fun log(
        level: Int,
        e: Throwable?,
        message: String?,
        vararg args: Any?
    ) {
        var msg2: String? = message
        val msg: String
        // The tag is taken before the loggable check, so a call that is filtered out still clears
        // it.
        val tag: String? = takeThreadTag()
        if (!isLoggable(tag)) {
            return
        }
        // A null or empty message with no throwable produces no output at all.
        if (msg2 == null || msg2.length == 0) {
            if (e == null) {
                return
            }
            msg = stackTraceToString(e)
        } else {
            // Without arguments the text is not formatted, so a "%" in it passes through
            // unchanged.
            if (args.size != 0) {
                msg2 = formatMessage(msg2, args)
            }
            if (e == null) {
                msg = msg2
            } else {
                msg = msg2 + "\n" + stackTraceToString(e)
            }
        }
        write(level, tag, msg)
    }

    companion object {
        @JvmStatic
        fun stackTraceToString(e: Throwable): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            e.printStackTrace(pw)
            // The flush makes sure everything printed reaches the StringWriter before it is read;
            // the 256 is only its starting capacity.
            pw.flush()
            return sw.toString()
        }
    }
}
