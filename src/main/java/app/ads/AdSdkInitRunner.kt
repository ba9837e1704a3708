package app.ads

import android.content.Context
import app.config.AppConfig
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * Combines the prepared OAID flow with the privacy-agreement flow and
 * collects the combined values with [InitConfigLambda].
 */
internal class AdSdkInitRunner(
    private val context: Context,
    private val config: AppConfig
) {

    /**
     * combine waits until both flows have emitted, then emits a new pair whenever either changes;
     * the privacy flag comes first (SwitchLoadLambda), as InitConfigLambda takes it.
     */
    suspend fun run() {
        val initConfig = InitConfigLambda(context, config)
        flow { emit(AdSdk.prepareOaid(context, config)) }
            .combine(AdLocalCache.privacyAgreeFlow, SwitchLoadLambda()::invoke)
            .collect { initConfig(it) }
    }
}
