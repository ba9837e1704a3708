package app.di

import da.KoinComponent
import java.lang.Thread.UncaughtExceptionHandler
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

class KoinHolder: KoinComponent, UncaughtExceptionHandler {

    /**
     * Index 7 falls to the else branch: AccountRepositoryDef, resolved once on first read.
     */
    val koinLazy = lazy(SYNCHRONIZED, KoinResolverFunction(this, 7))

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Uncaught exceptions are ignored.
    }
}
