package app.ads

import app.config.AppConfig
import com.bytedance.sdk.openadsdk.TTCustomController

/** The privacy switches handed to the ad SDK for this app's config. */
class AdCustomController(val config: AppConfig) : TTCustomController()
