/*
 * Decides, once the ad switch request has finished, whether to initialise AdSdk now or to post
 * AdInitReady to AdSdk.initState. The input pair has the same order SwitchLoadLambda returns, with
 * privacyAgreed first and the result second. Success and error apply the same consent rule, but an
 * error first saves the default AdConfigBean.
 */
package app.ads

import android.content.Context
import app.config.AppConfig
import app.result.ApiResult
import app.result.ErrorState
import app.result.SuccessState
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.ad.repository.model.AdConfigBean
import app.log.LogUtil

class InitConfigLambda(private val context: Context, private val adConfigLoader: AppConfig) {
    private val stateListener = AdInitReady

    suspend operator fun invoke(pairResult: Pair<Boolean, ApiResult>) {
        val (privacyAgreed, result) = pairResult
        when (result) {
            is SuccessState -> {
                LogUtil.debug("CJAdSdk.Init", "ad switch load success, privacy agreed $privacyAgreed ")
                // Without consent, a compliant cached config posts AdInitReady (ask for consent) instead of
                // initialising; a non-compliant one still initialises.
                if (privacyAgreed) {
                    AdSdk.init(context, adConfigLoader)
                } else {
                    if (AdConfigCache.isCompliant) {
                        AdSdk.initState.value = stateListener
                    } else {
                        AdSdk.init(context, adConfigLoader)
                    }
                }
            }

            is ErrorState -> {
                LogUtil.debug(
                    "CJAdSdk.Init",
                    "ad switch load error ,use default config to init, privacy agreed $privacyAgreed"
                )
                // Saved before the consent check, so the branch that only posts AdInitReady still
                // leaves the default config stored.
                AdConfigBean.Default.save()
                if (privacyAgreed) {
                    AdSdk.init(context, adConfigLoader)
                } else {
                    if (AdConfigCache.isCompliant) {
                        // Example: privacyAgreed false with isCompliant true posts AdInitReady
                        // without calling init; with isCompliant false, init runs anyway.
                        AdSdk.initState.value = stateListener
                    } else {
                        AdSdk.init(context, adConfigLoader)
                    }
                }
            }
        }
    }
}
