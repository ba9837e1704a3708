package di

import android.app.Application
import app.di.ModuleList
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication

/**
 * App's Koin start: Android logger and context, the settings files in assets as Koin properties
 * (a -Dflavour=... system property picks another flavour), then the app's modules.
 */
class KoinSetup(private val app: Application, private val kind: Int) : (KoinApplication) -> Unit {
    override fun invoke(koin: KoinApplication) {
        koin.androidLogger()
        koin.androidContext(app)
        koin.androidFileProperties("ad.properties")
        koin.androidFileProperties("project.properties")
        koin.androidFileProperties("host.properties")
        System.getProperty("flavour")?.let { koin.properties(mapOf("flavour" to it)) }
        koin.modules(ModuleList.appModule)
    }
}
