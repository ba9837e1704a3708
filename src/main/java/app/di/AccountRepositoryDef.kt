package app.di

import app.ads.AdParamsProvider
import app.ads.AdRepository
import app.ads.AdSessionRepository
import app.ads.SplashAdView
import app.config.ChannelInfoProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The ad singletons App builds the ad SDK's config from (the crash handler's adSdkSetup). */
class AccountRepositoryDef : KoinComponent {
    val adRepository: AdRepository by inject()
    val adParamsProvider: AdParamsProvider by inject()
    val adSwitchConfig: SplashAdView by inject()
    val channelInfoProvider: ChannelInfoProvider by inject()
    val adReporter: AdSessionRepository by inject()
}
