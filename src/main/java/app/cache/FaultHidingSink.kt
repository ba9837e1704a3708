/*
 * Wraps a sink so that an IOException from the delegate is passed to onException instead of being
 * thrown, and sets failed. Once failed is set, write discards incoming bytes by skipping them in
 * the source, so the caller's buffer still drains as if it had been written. The mode affects only
 * flush and close: with mode 0 they still reach the delegate after a failure, and with any other
 * mode they are skipped once failed is set.
 */
package app.cache

import java.io.EOFException
import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

class FaultHidingSink(delegate: Sink, val onException: (IOException) -> Unit, val mode: Int) : ForwardingSink(delegate) {
    /**
     * The first caught IOException in any method sets this, and nothing here clears it, so one
     * failure silences writes for the rest of the sink's life.
     */
    var failed = false

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        when (mode) {
            0 -> if (!failed) {
                try {
                    super.write(source, byteCount)
                } catch (e: IOException) {
                    failed = true
                    onException(e)
                }
            } else {
                // Skipping consumes byteCount bytes from source, leaving the caller's buffer in
                // the same state as after a real write.
                source.skip(byteCount)
            }
            else -> if (!failed) {
                try {
                    super.write(source, byteCount)
                } catch (e: IOException) {
                    failed = true
                    onException(e)
                }
            } else {
                source.skip(byteCount)
            }
        }
    }

    override fun flush() {
        when (mode) {
            0 -> try {
                super.flush()
            } catch (e: IOException) {
                failed = true
                onException(e)
            }
            else -> if (!failed) {
                try {
                    super.flush()
                } catch (e: IOException) {
                    failed = true
                    onException(e)
                }
            }
        }
    }

    override fun close() {
        when (mode) {
            0 -> try {
                super.close()
            } catch (e: IOException) {
                failed = true
                onException(e)
            }
            else -> if (!failed) {
                try {
                    super.close()
                } catch (e: IOException) {
                    failed = true
                    onException(e)
                }
            }
        }
    }
}
