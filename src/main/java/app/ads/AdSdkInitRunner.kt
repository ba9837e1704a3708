package app.ads

import android.content.Context
import app.config.AppConfig
import app.coroutines.CoroutineUtils
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.flow.combine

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
     * the OAID value comes first.
     */
    suspend fun run() {
        CoroutineUtils.collectWith(
            AdSdk.prepareOaid(context, config).combine(AdLocalCache.privacyAgreeFlow) { a, b ->
                a to b
            },
            InitConfigLambda(context, config)
        )
    }
}
