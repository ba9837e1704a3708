/*
 * A CancellationException bound to a Job that compares and hashes by message, job and cause, and
 * never captures a stack trace.
 */
package coroutine.state

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * [CancellationException] that carries the [Job] it refers to.
 *
 * The stack trace is never filled in.
 */
public class JobCancellationException(
    message: String,
    cause: Throwable?,
    @Transient
    @JvmField
    internal val job: Job
) : CancellationException(message) {

    init {
        if (cause != null) initCause(cause)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return other is JobCancellationException
                && other.message == message
                && other.job == job
                && other.cause == cause
    }

    override fun fillInStackTrace(): Throwable {
        // An empty array replaces the costly stack walk, and returning this keeps the usual
        // fillInStackTrace contract.
        stackTrace = emptyArray()
        return this
    }

    /**
     * The message cannot be null here because the constructor takes a non-null String.
     */
    override fun hashCode(): Int =
        ((message!!.hashCode() * 31 + job.hashCode()) * 31) + (cause?.hashCode() ?: 0)

    override fun toString(): String = super.toString() + "; job=$job"
}
