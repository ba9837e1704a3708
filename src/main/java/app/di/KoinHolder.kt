package app.di

import android.util.Log
import org.koin.core.component.KoinComponent
import java.lang.Thread.UncaughtExceptionHandler
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

class KoinHolder: KoinComponent, UncaughtExceptionHandler {

    /**
     * Index 7 falls to the else branch: AccountRepositoryDef, resolved once on first read.
     */
    val koinLazy = lazy<Any?>(SYNCHRONIZED, KoinResolverFunction(this, 7))

    /** The ad singletons App builds the ad SDK config from. */
    val adSdkSetup: AccountRepositoryDef get() = koinLazy.value as AccountRepositoryDef

    // The handler installed before this one (the platform's), which ends the process.
    private val previous: UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        // Logged, then passed on to the previous handler.
        Log.e("CrashHandler", "Uncaught exception in thread ${t.name}", e)
        previous?.takeIf { it !== this }?.uncaughtException(t, e)
    }
}
